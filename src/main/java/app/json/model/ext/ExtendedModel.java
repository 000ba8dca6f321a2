/*
 * Subclass of BaseModel that adds no fields or methods.
 */
package app.json.model.ext;

import app.json.model.BaseModel;

public class ExtendedModel extends BaseModel {
}
