/*
 * Builds action objects and their handlers by reflection from the ActionType entries in
 * ActionsManager.instance.actionTypes, creating that manager first if it is absent. createAction
 * looks up an entry by the given name and instantiates its actionClass. getActionHandler looks up
 * an entry by the simple class name of an existing action and instantiates its handlerClass. A
 * missing entry, a null class or either caught reflection exception is logged and yields null, so
 * callers must check the result.
 */
package com.melriro.core.actions;

import android.text.TextUtils;

import com.melriro.core.sdk.logs.LogDispatcher;

public class ActionFactory {
    /**
     * Set lazily by getInstance. Because the field is public, other code can also replace it
     * directly.
     */
    public static ActionFactory instance;

    public ActionFactory() {
    }

    public static ActionFactory getInstance() {
        if (instance == null) {
            instance = new ActionFactory();
        }

        return instance;
    }

    public ActionEvent createAction(String actionName) {
        if (TextUtils.isEmpty(actionName)) {
            LogDispatcher.error("a", "getAction received empty action name", null);
            return null;
        }

        LogDispatcher.verbose("a", "getAction " + actionName);

        if (ActionsManager.instance == null) {
            ActionsManager.instance = new ActionsManager();
        }

        ActionType actionType = ActionsManager.instance.actionTypes.get(actionName);
        if (actionType == null) {
            LogDispatcher.error("a", "getAction [" + actionName + "] actionType not found", null);
            return null;
        }

        Class<?> actionClass = actionType.actionClass;
        if (actionClass == null) {
            LogDispatcher.error("a", "getAction [" + actionName + "] got null action class", null);
            return null;
        }

        ActionEvent action = null;
        try {
            // Class.newInstance needs an accessible no-argument constructor. If either caught
            // exception occurs, action stays null and is returned as such.
            action = (ActionEvent) (actionClass.newInstance());
        } catch (InstantiationException e) {
            LogDispatcher.error("a", "getAction InstantiationException for class " + actionName, null);
        } catch (IllegalAccessException e) {
            LogDispatcher.error("a", "getAction IllegalAccessException for class " + actionName, null);
        }

        return action;
    }

    public ActionExecutor getActionHandler(ActionEvent baseAction) {
        // The lookup key is the simple name, for example "FooAction" for a.b.FooAction. A handler
        // is found only if the map also has an entry under that name, which need not match the
        // type string that createAction was given.
        String actionClassName = baseAction.getClass().getSimpleName();
        LogDispatcher.verbose("a", "getActionHandler for action " + actionClassName);

        if (ActionsManager.instance == null) {
            ActionsManager.instance = new ActionsManager();
        }

        ActionType actionType = ActionsManager.instance.actionTypes.get(actionClassName);
        if (actionType == null) {
            LogDispatcher.error("a", "getActionHandler [" + actionClassName + "] actionType not found", null);
            return null;
        }

        Class<?> handlerClass = actionType.handlerClass;
        if (handlerClass == null) {
            LogDispatcher.error("a", "getActionHandler [" + actionClassName + "] got null action handler class", null);
            return null;
        }

        ActionExecutor handler = null;
        try {
            handler = (ActionExecutor) handlerClass.newInstance();
        } catch (InstantiationException ex) {
            LogDispatcher.error("a", "getActionHandler InstantiationException", ex);
        } catch (IllegalAccessException ex) {
            LogDispatcher.error("a", "getActionHandler IllegalAccessException", ex);
        }

        return handler;
    }
}
