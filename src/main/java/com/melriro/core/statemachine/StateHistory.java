/*
 * Lazily created shared list of StateMachine objects used as a stack. peekState returns the last
 * element without removing it, or null when the list is empty.
 */
package com.melriro.core.statemachine;

import java.util.ArrayList;

public class StateHistory {

    public static StateHistory instance;

    public ArrayList<StateMachine> states = new ArrayList<>();

    public static StateHistory getInstance() {
        if (instance == null) {
            instance = new StateHistory();
        }
        return instance;
    }

    public StateMachine peekState() {
        if (this.states.size() == 0) {
            return null;
        }
        return this.states.get(this.states.size() - 1);
    }
}
