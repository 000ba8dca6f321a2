/*
 * Field-less action; all parsing is inherited from the base class.
 */
package com.melriro.core.actions.models;

import com.melriro.core.actions.ActionEvent;

public class GenerateNewTestIdAction extends ActionEvent {
}
