// Stand-in for the daimajia slider library (com.daimajia.slider:library): its dependencies are not served.
package com.daimajia.slider.library.Animations;

import android.view.View;

/**
 * Animation hooks for the slides of a SliderLayout. The layout calls them while a swipe moves
 * one slide out and the next one in.
 */
public interface BaseAnimationInterface {

    /** The slide on screen starts to move out. */
    void onPrepareCurrentItemLeaveScreen(View current);

    /** The next slide starts to move in. */
    void onPrepareNextItemShowInScreen(View next);

    /** The slide that moved out is fully off screen. */
    void onCurrentItemDisappear(View view);

    /** The slide that moved in is fully on screen. */
    void onNextItemAppear(View view);
}
