/*
 * Empty class with no fields or methods, only the implicit default constructor.
 */
package com.melriro.core.statemachine.entities;

public class StateMachineEntity {}
