/*
 * Adds nothing to TakePicAction; it parses and holds the same fields.
 */
package com.melriro.core.actions.models;

public class TakePdAnalyzePicAction extends TakePicAction {
}
