package com.melriro.core.server.responses;

/**
 * Reply carrying the next action; its nextAction is the one declared by ServerResponse.
 */
public class NextActionResponse extends ServerResponse {

    public NextActionResponse() {
    }

}
