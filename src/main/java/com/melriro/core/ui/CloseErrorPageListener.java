/*
 * Alert-button handler that closes the SDK with the user-error-page reason. It keeps no state.
 */
package com.melriro.core.ui;

import com.melriro.core.api.enums.GlassesOnSdkCloseReason;
import com.melriro.core.sdk.PageActionsHolder;
import com.melriro.core.sdk.SdkController;
import com.melriro.core.ui.activities.BaseActivity;

public class CloseErrorPageListener implements PageActionsHolder.PageAction {
    public CloseErrorPageListener(AlertPages alertPages){}

    @Override
    public void run(BaseActivity activity) {
        SdkController.getInstance(activity).closeSdk(GlassesOnSdkCloseReason.CLOSED_BY_USER_ERROR_PAGE);
    }
}
