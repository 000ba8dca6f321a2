/*
 * Callback contract for page events. The first two methods receive the matching timer action
 * handler, and onDismiss takes no argument.
 */
package com.melriro.core.specific;

import com.melriro.core.actions.handlers.InstructionWithTimerHandler;
import com.melriro.core.actions.handlers.StartTimerActionHandler;

public interface PageEventListener {
    void onStartTimer(StartTimerActionHandler startTimerActionHandler);
    void onTimerInstruction(InstructionWithTimerHandler instructionWithTimerHandler);
    void onDismiss();
}
