/*
 * Has no fields and does not extend ServerResponse, so it carries no nextAction or extras.
 */
package com.melriro.core.server.responses;

public class EmptyServerResponse {
    public EmptyServerResponse() {
    }

}
