/*
 * Action type with no fields or overrides; it relies entirely on ActionEvent.
 */
package com.melriro.core.actions.models;

import com.melriro.core.actions.ActionEvent;

public  class ToggleTorchAction extends ActionEvent {
}
