/*
 * Serves one of two roles, chosen by constructor. The no-arg form, reached through the lazily
 * created shared instance, keeps a history of action event ids and counts back-to-back repeats.
 * The (maxDepth, strategies) form cuts stack traces to maxDepth frames: it tries each strategy in
 * turn and then falls back to a head-and-tail b trimmer. Fields are typed Object and cast where
 * used, so each method only works on an instance built by its matching constructor.
 */
package com.google.firebase.crashlytics.internal.stacktrace;

import com.melriro.core.actions.models.InstructionAction;

import java.util.ArrayList;

/*
 * Depending on the constructor, actionIds and currentActionId hold either the action history and
 * the last action (no-arg constructor) or the trimming strategies and the fallback trimmer; with
 * the second constructor, repeatCount holds the maximum depth.
 */
public class a implements c {
    public static a instance;
    public Object actionIds;
    public Object currentActionId;
    public int repeatCount;

    public a() {
        this.actionIds = new ArrayList<>();
        this.currentActionId = "";
    }

    public static a getInstance() {
        // Built on first call with the no-arg constructor, so it starts with an empty history and
        // repeatCount 0.
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    @Override
    public StackTraceElement[] a(StackTraceElement[] stackTraceElements) {
        // A trace already within the limit comes back as the same array, and no strategy runs.
        if (stackTraceElements.length <= this.repeatCount) {
            return stackTraceElements;
        }

        StackTraceElement[] trimmedElements = stackTraceElements;
        // The loop stops at the first result that fits. For example, with maxDepth 10 and 40
        // frames, if the first strategy gives 12 frames and the second gives 8, no third strategy
        // runs.
        for (c strategy : (c[]) this.actionIds) {
            if (trimmedElements.length <= this.repeatCount) {
                break;
            }
            // every strategy is applied to the untrimmed trace
            trimmedElements = strategy.a(stackTraceElements);
        }

        if (trimmedElements.length > this.repeatCount) {
            trimmedElements = ((b) this.currentActionId).a(trimmedElements);
        }

        return trimmedElements;
    }

    public synchronized void reset() {
        this.currentActionId = "";
        this.repeatCount = 0;
        ((ArrayList) this.actionIds).clear();
    }

    public synchronized void recordAction(InstructionAction action) {
        String lastAction = (String) this.currentActionId;

        // Only the last id is compared, so ids x, x, y, x leave repeatCount at 1.
        if (lastAction != null && lastAction.equals(action.eventId)) {
            this.repeatCount++;
        }
        String currentAction = (String) (this.currentActionId = action.eventId);
        ((ArrayList) this.actionIds).add(currentAction);
    }

    public a(int maxDepth, c[] strategies) {
        this.repeatCount = maxDepth;
        this.actionIds = strategies;
        this.currentActionId = new b(maxDepth, 0);
    }
}
