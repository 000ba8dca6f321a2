/*
 * Starts the identity client for the activity, then builds a TrackingCameraConfig from the
 * verification page's fields. It then opens the camera instructions screen under the name
 * camera_page_verify, passing along the page's actions.
 */
package com.melriro.core.pages.handlers;

import android.app.Activity;

import com.melriro.core.pages.Page;
import com.melriro.core.pages.PageHandler;
import com.melriro.core.pages.entities.camera.TrackingCameraConfig;
import com.melriro.core.pages.models.VerificationPage;
import com.melriro.core.sdk.id.IdentityClient;
import com.melriro.core.ui.ActivityNavigator;

public class VerificationPageHandler implements PageHandler
{
	@Override
	public void handle(final Activity activity, final Page basePage)
	{
		// Throws ClassCastException if basePage is not a VerificationPage.
		final VerificationPage verificationPage = (VerificationPage) basePage;
		IdentityClient.getInstance(activity).start();
		com.google.firebase.crashlytics.internal.stacktrace.a.getInstance().reset();
		// The arguments are positional, so their order must match the TrackingCameraConfig
		// constructor. The second argument is fixed at 1 instead of coming from the page.
		final TrackingCameraConfig cameraConfig = new TrackingCameraConfig(verificationPage.cameraMode, 1, verificationPage.previewWidth, verificationPage.previewHeight,
		                                                                   verificationPage.scaleDownWidth, verificationPage.scaleDownHeight, verificationPage.cropMode, verificationPage.compress,
		                                                                   verificationPage.scannerRectWidth, verificationPage.scannerRectHeight, verificationPage.urlRequest, verificationPage.shouldDetectFace
		);
		ActivityNavigator.getInstance().startCameraInstructions(activity, "camera_page_verify", cameraConfig, verificationPage.actions);
	}
}
