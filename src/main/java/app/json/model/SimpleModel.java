/*
 * Subclass of BaseModel that adds no fields or methods.
 */
package app.json.model;

public class SimpleModel extends BaseModel {


}
