/*
 * Defers one of three screen actions as a Runnable. The chosen constructor sets kind 0, 1 or 2 and
 * stores its single target, and run casts target back and calls the matching static method.
 */
package com.talravio.emeapp.views.activities;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityRunnable(HomePageActivity$26 homePageCallback) {
        this.kind = 0;
        this.target = homePageCallback;
    }

    public ActivityRunnable(HomePageActivity homePageActivity) {
        this.kind = 1;
        this.target = homePageActivity;
    }

    public ActivityRunnable(Splash splash) {
        this.kind = 2;
        this.target = splash;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HomePageActivity$26.runHeightAdjust((HomePageActivity$26) this.target);
                return;
            case 1:
                HomePageActivity.invokeShowCounterValue((HomePageActivity) this.target);
                return;
            // Kind 2 passes the Splash instance to a static method of Splash$onCreate$1, not to
            // Splash itself.
            default:
                Splash$onCreate$1.navigateToHomeScreen((Splash) this.target);
                return;
        }
    }
}
