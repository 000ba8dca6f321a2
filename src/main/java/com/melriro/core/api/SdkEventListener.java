package com.melriro.core.api;

import com.melriro.core.api.entities.ClientProfile;
import com.melriro.core.api.entities.Prescription;
import com.melriro.core.api.enums.GlassesOnSdkCloseReason;

import java.util.Date;

/**
 * Event listener for the SDK
 */
public interface SdkEventListener {
    /**
     * User Results arrived
     */
    void onResults(Prescription prescription);

    /**
     * Presented when the user needs support.
     */
    void onUserNeedsSupport();

    /**
     * SDK is now being closed for the specified reason
     */
    void onSdkClosed(GlassesOnSdkCloseReason reason);

    /**
     * SDK is now being re-started
     */
    void onSdkRestarted(ClientProfile profile);

    /**
     * Called with the time a reminder notification is to be scheduled for.
     */
    void onReminderNotificationSchedule(Date when);
}
