/*
 * Resolves a Location into a street address on the IntentService worker thread and reports the
 * outcome through a ResultReceiver supplied by the caller. onHandleIntent reads the receiver and
 * location from the intent extras and asks Geocoder for at most one match. It then passes a result
 * code and the Address, or null, to sendResultsToReceiver, which wraps them in a Bundle. Code 0
 * means no location was passed, 1 means geocoding failed or found nothing, and 2 means an address
 * was found.
 */
package com.talravio.emeapp.Service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.Nullable;

import com.talravio.emeapp.Utils.HelperKt;

import java.util.List;
import java.util.Locale;

public class GetAddressIntentService extends IntentService {

    /**
     * Used both as the worker thread name passed to IntentService and as the log tag.
     */
    private static final String IDENTIFIER = "GetAddressIntentService";
    /**
     * Set at the start of every onHandleIntent call; sendResultsToReceiver reads it, so it must be
     * assigned before any send.
     */
    private ResultReceiver addressResultReceiver;


    public GetAddressIntentService() {
        super(IDENTIFIER);
    }

    /**
     * Send the results to the receiver.
     */
    private void sendResultsToReceiver(int resultCode, Address address) {
        Bundle bundle = new Bundle();
        // The receiver reads the address under the key address_result; it is null for codes 0 and
        // 1.
        bundle.putParcelable("address_result", address);
        addressResultReceiver.send(resultCode, bundle);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {

        Geocoder geocoder = null;
        List<Address> addresses = null;
        addressResultReceiver = intent.getParcelableExtra("add_receiver");

        // Without a receiver nobody can get the outcome, so the request is dropped before any
        // geocoding work.
        if (addressResultReceiver == null) {
            HelperKt.logcat(IDENTIFIER, "No receiver, not processing the request further");
            return;
        }

        Location location = intent.getParcelableExtra("add_location");

        //send no location error to the receiver
        if (location == null) {
            sendResultsToReceiver(0, null);
        } else {

            geocoder = new Geocoder(this, Locale.getDefault());

            try {
                // Passing 1 as maxResults caps the list at one entry; the lookup may go to the
                // network, which is fine here because onHandleIntent runs off the main thread.
                addresses = geocoder.getFromLocation(
                        location.getLatitude(),
                        location.getLongitude(),
                        // Get just a single address.
                        1);
            } catch (Exception ioException) {
                //Catch network or other IO problems
                HelperKt.logcatE("", "Error in getting address for the location");
            }

            //No address found. Send failure message back to the receiver
            if (addresses == null || addresses.size() == 0) {
                // Code 1 covers both a thrown exception, which leaves addresses null, and an empty
                // result list.
                sendResultsToReceiver(1, null);
            } else {
                Address address = addresses.get(0);
                StringBuffer addressDetails = new StringBuffer();

                // Address getters can return null, and StringBuffer appends a null String as the
                // text null.
                addressDetails.append(address.getFeatureName());
                addressDetails.append("\n");
                addressDetails.append(address.getThoroughfare());
                addressDetails.append("\n");
                addressDetails.append("Locality: ");
                addressDetails.append(address.getLocality());
                addressDetails.append("\n");
                addressDetails.append("County: ");
                addressDetails.append(address.getSubAdminArea());
                addressDetails.append("\n");
                addressDetails.append("State: ");
                addressDetails.append(address.getAdminArea());
                addressDetails.append("\n");
                addressDetails.append("Country: ");
                addressDetails.append(address.getCountryName());
                addressDetails.append("\n");
                addressDetails.append("Postal Code: ");
                addressDetails.append(address.getPostalCode());
                addressDetails.append("\n");

                //Address found using the GeoCoder.
                //Send the address to the receiver
                sendResultsToReceiver(2, address);
            }
        }

    }

}
