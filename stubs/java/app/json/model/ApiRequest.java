// Part of the PhonePe Intent SDK under the renamed packages the shipped build gave it (third-party code, no registry serves it).
// Stand-in for its request model: a JSON model with its own factory.
package app.json.model;

import app.app.json.app.factory.ObjectFactory;

public class ApiRequest extends BaseModel {
    public ApiRequest() {
        init(new ObjectFactory(), null);
    }
}
