/*
 * Runs a task directly. On completion it clears the orchestrator's currentTask whatever it holds,
 * and, unlike the queue wrapper, it starts no new consumer.
 */
package com.melriro.core;

public class TaskRunner implements Runnable {
    public final Orchestrator.Task2 task;
    public final Orchestrator orchestrator;

    public TaskRunner(Orchestrator orchestrator, Orchestrator.Task2 task) {
        this.orchestrator = orchestrator;
        this.task = task;
    }

    @Override
    public void run() {
        task.execute(new Orchestrator.Completion() {
            @Override
            public void complete() {
                orchestrator.currentTask = null;
            }
        });
    }
}
