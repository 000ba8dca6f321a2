/*
 * Forwards a VPA verification request to a UPI wrapper object found through reflection, after
 * copying the browser callback from the shared BrowserConfig onto a new bridge.
 */
package com.payu.custombrowser;

import com.payu.custombrowser.bean.BrowserConfig;
import com.payu.custombrowser.util.Logger;
import com.payu.custombrowser.wrapper.UpiBridge;

import java.lang.reflect.Method;

public class PackageListDialogFragment {

    public void verifyVpa(String str) {
        // A fresh bridge per call means any wrapper it loads is not reused by later calls.
        UpiBridge upiBridge = new UpiBridge();
        try {
            Logger.log("Class Name: " + UpiBridge.class.getCanonicalName() + "verifyVpa called with Hash" + str);

            /*assigning the callback to UPI wrapper*/
            BrowserConfig config = BrowserConfig.SINGLETON;
            // The callback is assigned only when one is configured; otherwise the bridge keeps
            // whatever it already holds.
            if (config.getPayuCustomBrowserCallback() != null) {
                upiBridge.callback = config.getPayuCustomBrowserCallback();
            }

            if (upiBridge.upiWrapper == null) {
                upiBridge.loadUpiWrapper();
            }
            // The method is looked up by name at runtime; a missing method, a null wrapper or an
            // error thrown inside it all land in the catch below, where it is only logged and the
            // caller gets no signal.
            Method method = upiBridge.upiWrapper.getClass().getMethod("verifyVpa", String.class);
            method.invoke(upiBridge.upiWrapper, str);
        } catch (Exception e) {
            Logger.log("Class Name: " + UpiBridge.class.getCanonicalName() + "Exception make payment " + e.getMessage());
            Logger.log("Class Name: " + UpiBridge.class.getCanonicalName() + "Cause make payment " + e.getCause());
            e.printStackTrace();
        }
    }

}
