/*
 * Callback that receives the array of action events once they are loaded.
 */
package com.melriro.core.ui.abstractionlayer;

import com.melriro.core.actions.ActionEvent;

public interface ActionsListener { public void onActionsLoaded(ActionEvent[] actions); }
