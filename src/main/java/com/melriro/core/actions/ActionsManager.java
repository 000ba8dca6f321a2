/*
 * Builds the action-name registry when created, before its constructor asks the PerflavorManager
 * singleton for a default implementation.
 */
package com.melriro.core.actions;

import com.melriro.core.perflavor.PerflavorManager;

import java.util.Map;

public class ActionsManager {

    public static ActionsManager instance;

    public Map<String, ActionType> actionTypes = new ActionHandlerRegistry(this);

    public ActionsManager() {
        PerflavorManager.getInstance().getDefaultImpl();
    }
}
