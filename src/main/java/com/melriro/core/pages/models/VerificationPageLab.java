/*
 * Adds nothing to VerificationPage and inherits all of its parsing and naming unchanged.
 */
package com.melriro.core.pages.models;

public class VerificationPageLab extends VerificationPage {
}
