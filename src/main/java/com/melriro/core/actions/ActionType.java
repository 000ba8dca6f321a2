/*
 * Pairs an ActionEvent subclass with the ActionExecutor subclass that handles it; ActionFactory
 * instantiates both by reflection.
 */
package com.melriro.core.actions;

public class ActionType {
    public Class<? extends ActionEvent> actionClass;
    public Class<? extends ActionExecutor> handlerClass;

    public ActionType(String actionEventName, Class<? extends ActionEvent> actionClass, Class<? extends ActionExecutor> handlerClass) {
        this.actionClass = actionClass;
        this.handlerClass = handlerClass;
    }
}
