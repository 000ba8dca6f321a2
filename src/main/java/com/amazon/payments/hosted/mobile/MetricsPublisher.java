package com.amazon.payments.hosted.mobile;

import android.os.AsyncTask;
import android.util.Log;

import com.amazon.pwain.sdk.SdkState;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;

/**
 * Handles metrics accounting and publishing.
 */
public class MetricsPublisher {

    /*
     * Enum constants defining the metric events which will be
     * recorded and published.
     */
    public enum MetricEvent {
        /**
         * Each constant's code string is what is stored under "event" in a metric node and
         * published; the constant's name is only the preferences key.
         */
        PWAIN_DYNAMIC_CONFIG_FETCH_SUCCESS("701"),
        MERCHANT_BACKEND_UNREACHABLE("710"),
        PWAIN_DYNAMIC_CONFIG_FETCH_ERROR("711"),
        PWAIN_METRICS_PUBLISH_ERROR("712"),
        PWAIN_CANCEL_PRESSED("713"),
        PWAIN_LAYOUT_ERROR("720"),
        PWAIN_ACTIVITY_ERROR("721"),
        PWAIN_PAYMENT_REQUEST_INITIALIZATION_ERROR("722"),
        PWAIN_SIGNATURE_VALIDATION_ERROR("723"),
        PWAIN_MERCHANT_BACKEND_TASK_ERROR("724"),
        PWAIN_BROWSER_ERROR("726"),
        PWAIN_RESPONSE_HANDLER_ERROR("728"),
        PWAIN_REQUEST_ID_MISMATCH_ERROR("729"),
        PWAIN_CUSTOM_TAB_ERROR("730"),
        LOW_MEMORY_FLOW("731"),
        PWAIN_PROCEEDING_IN_CUSTOM_TAB("741"),
        PWAIN_PROCEEDING_IN_BROWSER("742"),
        MSHOP_APP_PRESENT("743"),
        MSHOP_APP_NOT_PRESENT("744"),
        CUSTOM_TAB_INCOMPATIBLE_VERSION("745");

        //instance member
        private String code;

        //constructor
        MetricEvent(String code) {
            this.code = code;
        }

        public String getCode() {
            return this.code;
        }
    }

    // Stores the Metrics
    public PreferencesStore preferences;

    // number of retry attempts for each failure of a publish operation
    public static Integer retryCount;

    // AppId the metrics should be published with.
    public String appId;

    /**
     * Constructor.
     *
     * @param preferences the preferences store for saving metrics
     */
    public MetricsPublisher(PreferencesStore preferences, String appId) {

        this.preferences = preferences;
        this.appId = appId;

        // used to track when publishing is due
        if (!preferences.contains("publishInMilliSeconds")) {
            // Seeds the first publish deadline only when none is stored, so an existing schedule
            // survives a new publisher instance.
            preferences.putLong("publishInMilliSeconds",
                    System.currentTimeMillis() + SdkState.config.publishIntervalMillis);
        }
    }

    /**
     * Increments the tracking counter for the specified operation and event.
     *
     * @param event metrics event
     * @param op    SDK operation
     */
    public void countMetric(MetricEvent event, Operation op) {

        // publish the stored records if publishing is due
        if (this.shouldPublish()) {
            // Publishing runs before this event is recorded, so the new count goes into the store
            // after or alongside the upload and may be cleared by it.
            new PublishTask().execute();
        }

        org.json.b metricNode;
        try {
            // One node is kept per event name; repeated events only raise its count, so the record
            // stays one entry per event however many times it fires.
            if (this.preferences.contains(event.name())) {
                String countValue;

                // if metric is found, increment the count of the node
                metricNode = new org.json.b(this.preferences.getValue(event.name()));
                // The count is kept as a decimal string, so it is read back as text and parsed
                // before adding one; a non-numeric stored count would throw NumberFormatException,
                // which is not caught here.
                countValue = (metricNode.a("count")).toString();

                // remove old count value
                metricNode.a_4.remove("count");

                // set the incremented count
                metricNode.y("count",
                        Integer.toString((Integer.valueOf(countValue)) + 1));

            } else {
                metricNode = new org.json.b();
                metricNode.y("op", op);
                metricNode.y("event", event.getCode());
                metricNode.y("count", Integer.toString(1));
            }

            this.preferences.putString(event.name(), metricNode.toString());

        } catch (JSONException jsonException) {
            Log.w("PWAINMetrics",
                    "problem while publishing count metric for event:" + event.name());
        }
    }

    /**
     * Merge the records which are saved but not published in the same key in preferences.
     * @param key - key to read the old payload from preference
     * @param object - object to merge the preference payload
     */
    public final void mergeRecord(String key, org.json.b object) throws JSONException {

        // Nothing is merged when the key holds no string value.
        if (preferences.getValue(key) != null) {

            if(object.a_4.containsKey("payload")) {

                // merge old and new values
                String v1 = new org.json.b(object.a("payload").toString()).toString();
                // Concatenating two JSON object texts gives "{...}{...}"; replacing "}{" with ","
                // joins them into one object, for example "{"a":1}{"b":2}" becomes
                // "{"a":1,"b":2}". Any "}{" inside a value is rewritten as well.
                String newValue = v1 + preferences.getValue(key);

                newValue = ((newValue.replaceAll("\\}\\{", ",")));

                object.y("payload", new org.json.b(newValue));

            } else {
                // With no payload yet, the stored text is placed as a string value, not as a
                // parsed object.
                object.y("payload", preferences.getValue(key));
            }
        }
    }

    public final void addEvents(org.json.b jsonObject) throws JSONException {
        org.json.a jsonArray = new org.json.a();
        org.json.b newRecordNode = new org.json.b();

        // Events are collected in enum declaration order, and only those with a stored node are
        // added.
        for (MetricEvent me : MetricEvent.values()) {
            // find the metrics node by key/name & if found append to a new node
            if (preferences.contains(me.name())) {
                org.json.b metricNode = new org.json.b(preferences.getValue(me.name()));
                jsonArray.a_4.add(metricNode);
            }
        }

        // The payload key is set only when at least one event exists, so mergeRecord can tell an
        // empty container from one with events.
        if (jsonArray.h() > 0) {
            newRecordNode.y("events", jsonArray);
            jsonObject.y("payload", newRecordNode);
        }
    }

    /**
     * Builds the request payload to be published.
     *
     * @param publisher metrics publisher
     * @return request payload, or null if there is nothing to publish
     */
    public static String buildPayload(MetricsPublisher publisher) {

        org.json.b container = null;
        try {
            container = new org.json.b();
            String payload = null;

            publisher.addEvents(container);

            if (publisher.preferences.contains("timeMetric")) {
                publisher.mergeRecord("timeMetric", container);
            }

            if (publisher.preferences.contains("logs")) {
                publisher.mergeRecord("logs", container);
            }

            // An empty container means nothing to publish; the else branch then pushes the
            // deadline one interval ahead instead of retrying on every call.
            if (container.k() > 0 && container.a_4.containsKey("payload")
                    && (container.a("payload")).toString().length() > 0) {

                org.json.b completeRecord = new org.json.b();

                // If record size is greater than 860 bytes, then apply compression
                if (container.toString().getBytes().length > 860) {
                    String zippedPayload = PayloadCompressor.compress(container.toString());
                    completeRecord.y("payload", zippedPayload);
                    completeRecord.y("isCompressed", "true");
                } else {
                    // Small records are sent as they are, so the receiver uses isCompressed to
                    // tell the two forms apart.
                    completeRecord = container;
                    completeRecord.y("isCompressed", "false");
                }
                completeRecord.y("sdkType", "android");
                completeRecord.y("appId", publisher.appId);

                payload = completeRecord.toString();
                // Every backslash is removed from the serialized record, including JSON escape
                // sequences, before it is sent.
                payload = (payload.replaceAll("\\\\", ""));
                // The body is sent form-encoded as one "data" field, with the JSON not
                // URL-encoded.
                payload = "data=" + payload;

                return payload;

            } else {
                publisher.preferences.putLong("publishInMilliSeconds",
                        System.currentTimeMillis() + SdkState.config.publishIntervalMillis);
            }
        } catch (IOException ioException) {
            Log.e("PWAINMetrics", "Error while building payload for publishing");
        } catch (JSONException je) {
            Log.e("PWAINMetrics", "Error while building payload for publishing");
        }

        return null;
    }

    /**
     * Calculates size of the metrics stored on the disk and determines whether to publish or do nothing.
     *
     * @return true if metrics should be published
     */
    public final boolean shouldPublish() {

        try {
            // records above the size limit are published right away
            if (preferences.sizeInBytes() <= SdkState.config.maxRecordsSizeBytes) {
                long publishInMilliSeconds;
                synchronized (preferences) {
                    // A missing deadline reads as 0, which is always in the past, so publishing
                    // counts as due.
                    publishInMilliSeconds = preferences.prefs.getLong("publishInMilliSeconds", 0L);
                }
                if (publishInMilliSeconds > System.currentTimeMillis()) {
                    return false;
                }
            }
            return true;
        } catch (UnsupportedEncodingException e) {
            Log.w("PWAINMetrics", "error while fetching records size");
            // If the size cannot be measured, nothing is published on this call.
            return false;
        }
    }

    /**
     * Async task used to publish records.
     */
    public class PublishTask extends AsyncTask<Void, Void, Void> {

        public String TAG = "PWAINRecordsPublishTask";

        @Override
        public Void doInBackground(Void... voids) {

            String payload = null;
            // retryCount is static, so it is shared by all publisher instances and tasks and is
            // not synchronized.
            if (retryCount == null) {
                retryCount = 0;
            } else if (retryCount > SdkState.config.maxPublishRetries) {
                Log.w(TAG, "publish records retry attempts exceeded");

                //reset the retries, clear the records and try again later
                retryCount = 0;
                preferences.clearAll();

                //re-schedule publishing for the next interval
                preferences.putLong("publishInMilliSeconds",
                        System.currentTimeMillis() + SdkState.config.publishIntervalMillis);

                return null;
            }

            try {
                payload = buildPayload(MetricsPublisher.this);

                // A null payload means nothing to send or a build error; the task then finishes
                // without touching retryCount.
                if (payload != null && payload.length() > 0) {
                    String recordsUrl = UrlUtils.buildUrl(new URL(SdkState.config.metricsEndpoint), null,
                            SdkState.config.metricsPath);

                    //open a connection
                    HttpURLConnection conn = (HttpURLConnection) new URL(recordsUrl).openConnection();
                    byte[] data = payload.getBytes();

                    //set the request header
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    conn.setRequestProperty("charset", "utf-8");
                    conn.setRequestProperty("Content-Length", Integer.toString(data.length));
                    conn.setUseCaches(false);

                    //write post data and flush
                    DataOutputStream writer1 = new DataOutputStream(conn.getOutputStream());
                    writer1.write(data);
                    writer1.flush();

                    //read the response
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream stream = conn.getInputStream();
                        String resp = UrlUtils.readStream(stream);

                        org.json.b object = new org.json.b(resp);
                        // Only an HTTP 200 whose JSON body has status "success" in any case clears
                        // the store. Any other reply counts as a failed attempt.
                        if (object.a_4.containsKey("status")
                                && (object.a("status")).toString().equalsIgnoreCase("success")) {
                            retryCount = 0;
                            preferences.clearAll();

                            //re-schedule publishing for the next interval
                            preferences.putLong("publishInMilliSeconds",
                                    System.currentTimeMillis() + SdkState.config.publishIntervalMillis);
                        } else {
                            retryCount++;

                            // A failed publish records its own error metric, so the store is not
                            // empty for the next attempt.
                            SdkState.metricsPublisher.countMetric(MetricEvent.PWAIN_METRICS_PUBLISH_ERROR,
                                    SdkState.currentOperation);
                            //log the failure
                            Log.w(TAG, "Record publishing failed.");
                        }
                    } else {
                        retryCount++;

                        SdkState.metricsPublisher.countMetric(MetricEvent.PWAIN_METRICS_PUBLISH_ERROR,
                                SdkState.currentOperation);
                        //log the failure
                        Log.w(TAG, "Record publishing failed.");
                    }
                }
            } catch (Exception e) {
                retryCount++;

                SdkState.metricsPublisher.countMetric(MetricEvent.PWAIN_METRICS_PUBLISH_ERROR,
                        SdkState.currentOperation);
                //log the failure
                Log.w(TAG, "Something Went Wrong while publishing records");
            }

            return null;
        }

    }

}
