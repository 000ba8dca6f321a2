/*
 * Defers one of two actions as a Runnable. The HomePageActivity$23 constructor sets kind 0, which
 * calls runScrollToBottom on that target. The Splash constructor sets kind 1, which calls
 * onPlayServicesChecked on the Splash instance.
 */
package com.talravio.emeapp.views.activities;

public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableTask(HomePageActivity$23 homePageCallback) {
        this.kind = 0;
        this.target = homePageCallback;
    }

    public RunnableTask(Splash splash) {
        this.kind = 1;
        this.target = splash;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HomePageActivity$23.runScrollToBottom((HomePageActivity$23) this.target);
                return;
            default:
                ((Splash) this.target).onPlayServicesChecked();
                return;
        }
    }
}
