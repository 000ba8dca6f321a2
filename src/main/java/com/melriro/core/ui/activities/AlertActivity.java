/*
 * Shows an alert built from the AlertEntity in its intent: icon, title, message and up to two
 * buttons, each hidden when its entity is missing. onCreate must run first, since it loads the
 * alertData that the back, click and resume handlers read. A button click runs the saved page
 * actions under that button's analytics key and tracks its Mixpanel event, each only when present.
 * The primary button also pauses sound. On every resume it plays the sound named by the first
 * buttons entry, or pauses sound when that list is null or empty.
 */
package com.melriro.core.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melriro.core.LayoutIds;
import com.melriro.core.ValueText;
import com.melriro.core.ViewIds;
import com.melriro.core.pages.entities.AlertEntity;
import com.melriro.core.sdk.PageActionsHolder;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sound.SoundManager;
import com.melriro.core.sound.SoundPlayer;

import java.util.ArrayList;

public class AlertActivity extends BaseActivity implements View.OnClickListener {
	public Button continueButton;
	public Button secondButton;
	public ImageView alertImage;

	public AlertEntity alertData;

	@Override
	public void onBackPressed() {
		// Dismissible alerts finish directly; all others fall through to the default back
		// behavior.
		if (alertData.dismissible) {
			finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		// Both buttons share this listener, so the view id decides which button's data applies.
		int id = v.getId();
		if (id ==  ViewIds.btnContinue) {
			SoundManager.getInstance().pause();
			if(alertData.primaryButton!=null){
				if(alertData.primaryButton.analyticsKey != null) {
					PageActionsHolder.getInstance().executeSavedActions(this, alertData.primaryButton.analyticsKey);
				}
				if(alertData.primaryButton.mixpanelEvent!=null) {
					MixpanelTracker.getInstance(this).trackEvent(alertData.primaryButton.mixpanelEvent);
				}
			}
		} else if (id ==  ViewIds.btnSecond) {
			if(alertData.secondaryButton!=null){
				if(alertData.secondaryButton.analyticsKey != null) {
					PageActionsHolder.getInstance().executeSavedActions(this, alertData.secondaryButton.analyticsKey);
				}
				if(alertData.secondaryButton.mixpanelEvent!=null) {
					MixpanelTracker.getInstance(this).trackEvent(alertData.secondaryButton.mixpanelEvent);
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( LayoutIds.melriro_sdk_activity_alert );

		alertData = (AlertEntity) this.getIntent().getSerializableExtra("INTENT_PARAM_ALERT_OBJECT");

		alertImage = (ImageView) findViewById( ViewIds.ivAlert );
		// The icon field is used as a drawable resource id.
		alertImage.setImageResource(alertData.icon);

		((TextView) findViewById( ViewIds.tvTitle )).setText(alertData.title);
		((TextView) findViewById( ViewIds.tvMessage )).setText(alertData.message);

		continueButton = (Button) findViewById( ViewIds.btnContinue );
		// GONE removes a missing button from the layout entirely instead of leaving empty space.
		if(alertData.primaryButton!=null){
			continueButton.setText(alertData.primaryButton.title);
			continueButton.setOnClickListener(this);
		} else {
			continueButton.setVisibility( View.GONE );
		}
		secondButton = (Button) findViewById( ViewIds.btnSecond );
		if(alertData.secondaryButton!=null){
			secondButton.setText(alertData.secondaryButton.title);
			secondButton.setOnClickListener(this);
		} else {
			secondButton.setVisibility( View.GONE );
		}

		if (alertData.mixpanelEvent != null) {
			if (alertData.mixpanelEvent.properties != null) {
				// Event properties are stored on the tracker before the alert's own event is
				// tracked.
				MixpanelTracker.getInstance(this).pendingEvents = alertData.mixpanelEvent.properties;
			}
			MixpanelTracker.getInstance(this).trackEvent(alertData.mixpanelEvent);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		ArrayList<ValueText> buttons = this.alertData.buttons;
		if (buttons != null && buttons.size() > 0) {
			// Because this runs on every resume, coming back to the alert plays the sound again.
			SoundPlayer.getInstance().playSound(this, this.alertData.buttons.get(0).getValue(), null, null);
		} else {
			SoundManager.getInstance().pause();
		}
	}
}
