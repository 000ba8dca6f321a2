/*
 * Receives the result of reloading the SDK after a domain change. In both outcomes it resends the
 * scanned QR through the QrCameraHandler given as listener, using the image bytes and last frame
 * that handler stored. On failure it then clears the manager's loading flag and forwards the
 * exception to the manager's callback. On success, a throwable from the resend becomes an
 * INIT_SERVER_ERROR failure that is reported the same way.
 */
package com.melriro.core.sdk;

import com.melriro.core.api.EntitiesCallback;
import com.melriro.core.api.entities.FlowSupport;
import com.melriro.core.api.enums.GlassesOnSdkInitializeFailureReason;
import com.melriro.core.api.exception.GlassesOnSdkInitializeException;
import com.melriro.core.frames.controllers.QrCameraHandler;
import com.melriro.core.sdk.logs.LogDispatcher;

import java.util.List;

public class ReloadAfterDomainChangeListener implements EntitiesCallback {

    public final SdkInitializer manager;
    public final SdkInitializer.SdkListener listener;

    public ReloadAfterDomainChangeListener(SdkInitializer manager, SdkInitializer.SdkListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

        @Override
        public void onFailure(GlassesOnSdkInitializeException e) {
            // The listener must be the QrCameraHandler that scanned the QR, or these casts throw.
            if(listener != null) {
                QrCameraHandler qrCameraHandler = (QrCameraHandler) listener;
                qrCameraHandler.sendScannedQr(qrCameraHandler.qrImageBytes, qrCameraHandler.lastFrame);
            }
            // Cleared before the callback runs, so the callback already sees loading as finished.
            manager.loading = false;
            manager.callback.onFailure(e);
        }

        @Override
        public void onSuccess(List<FlowSupport> entities) {

            LogDispatcher.debug("m","reloadSdkAfterEnvironmentChange initMobile successful, executing onReloadAfterDomainChangeFinished");
            // The cast sits inside the try, so a listener of another type is reported as a failure
            // here instead of being thrown.
            try {
                QrCameraHandler qrCameraHandler = (QrCameraHandler) listener;
                qrCameraHandler.sendScannedQr(qrCameraHandler.qrImageBytes,qrCameraHandler.lastFrame);
            }
            catch(Throwable t) {
                GlassesOnSdkInitializeException exception = new GlassesOnSdkInitializeException(GlassesOnSdkInitializeFailureReason.INIT_SERVER_ERROR, t);
                LogDispatcher.error("m", "reloadSdkAfterEnvironmentChange onReloadAfterDomainChangeFinished error, passing to SDK listener", t);
                manager.loading = false;
                // Only this error path clears loading; a successful resend leaves the flag
                // unchanged.
                manager.callback.onFailure(exception);
            }
        }
}
