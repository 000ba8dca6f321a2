/*
 * Plain class with only an empty constructor and no state.
 */
package com.melriro.core.actions.models;

public class GoEyesTransition {

    public GoEyesTransition() {

    }

}
