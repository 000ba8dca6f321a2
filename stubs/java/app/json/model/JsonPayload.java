// Part of the PhonePe Intent SDK under the renamed packages the shipped build gave it (third-party code, no registry serves it).
// Stand-in for its response payload model.
package app.json.model;

public class JsonPayload extends BaseModel {
}
