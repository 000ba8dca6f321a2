/*
 * Shows the image step of a tutorial: title, text, button label and a drawable from the
 * ScanResultData extra, with a sound from its first button played on every resume. The
 * SupportPageData extra is not displayed here; it is only forwarded when Continue is pressed,
 * which finishes this activity and opens TutorialVideoActivity with it.
 */
package com.melriro.core.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melriro.core.ClickFeedback;
import com.melriro.core.LayoutIds;
import com.melriro.core.ViewIds;
import com.melriro.core.pages.entities.ScanResultData;
import com.melriro.core.pages.entities.SupportPageData;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sound.SoundEffectPlayer;
import com.melriro.core.sound.SoundPlayer;
import com.melriro.core.ui.ActivityNavigator;

public class TutorialImageActivity extends BaseActivity implements View.OnClickListener {

    public ScanResultData imageObject;
    public SupportPageData videoObject;
    public Button continueButton;
    public ImageView tutorialImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.melriro_sdk_activity_tutorial_image);

        imageObject = (ScanResultData) getIntent().getSerializableExtra("INTENT_PARAM_TUTORIAL_IMAGE_OBJECT");
        // Kept only to pass on to the video step.
        videoObject = (SupportPageData) getIntent().getSerializableExtra("INTENT_PARAM_TUTORIAL_VIDEO_OBJECT");

        tutorialImage = (ImageView) findViewById(ViewIds.ivTutorial);
        // imageObject must be present; the drawable id is resolved through its content for this
        // context.
        int imageResId = imageObject.content.getDrawableRes(this);

        // refresh image
        tutorialImage.setImageResource(0);
        tutorialImage.setImageResource(imageResId);

        // start animation
        if (tutorialImage.getDrawable() instanceof Animatable) {
            ((Animatable) tutorialImage.getDrawable()).start();
        }

        TextView title = findViewById(ViewIds.tvTitle);
        title.setText(imageObject.title);

        TextView content = findViewById(ViewIds.tvContent);
        content.setText(imageObject.subtitle);

        continueButton = findViewById(ViewIds.btnContinue);
        continueButton.setOnClickListener(this);
        continueButton.setText(imageObject.label);

        if (imageObject.mixpanelEvent != null) {
            MixpanelTracker.getInstance(this).trackEvent(imageObject.mixpanelEvent);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == ViewIds.btnContinue) {

            SoundEffectPlayer.getInstance().playClick();
            ClickFeedback.getInstance().trigger();

            // Optional second analytics event for the continue tap.
            if (imageObject.secondaryMixpanelEvent != null) {
                MixpanelTracker.getInstance(this).trackEvent(imageObject.secondaryMixpanelEvent);
            }

            // Finishing first removes this step from the back stack, so back from the video step
            // does not return here.
            finish();
            ActivityNavigator navigator = ActivityNavigator.getInstance();
            Intent intent = new Intent(this, TutorialVideoActivity.class);
            intent.putExtra("INTENT_PARAM_TUTORIAL_VIDEO_OBJECT", videoObject);
            navigator.startSdkActivity(this, intent);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sound plays again on each resume, e.g. when coming back from the background.
        playMainSound();
    }


    /**
     * Play main sound
     */
    private void playMainSound() {
        // Requires at least one button: the first button's value is used as the sound URL, and
        // get(0) throws on an empty list.
        String url = imageObject.buttons.get(0).getValue();
        SoundPlayer.getInstance().playSound(this, url, null, null);
    }


    @Override
    public void onPause() {
        super.onPause();
    }
}
