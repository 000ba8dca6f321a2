/*
 * Contract for a handler that consumes one raw mobile-init response section.
 */
package com.melriro.core.server.mobileinit;

import android.content.Context;

public interface MobileInitHandler {

    void handle(Context context, Object object);
}
