/*
 * Takes a parsed payment response, checks that it belongs to the pending request, and sends it to
 * the success or failure handler. For PROCESS_PAYMENT and SIGN_AND_PROCESS_PAYMENT, both handlers
 * require a non-blank signature, store the SdkState.validateSignature result in validationPassed,
 * and then call dispatchResult, which reads that field to pick the SdkState.callback method. The
 * success path also appends this call's elapsed time to the stored "timeMetric" preference and may
 * start a PublishTask first. Failures along the way are counted through SdkState.metricsPublisher
 * and reported to the callback, and any other operation gets no callback at all.
 */
package com.amazon.payments.hosted.mobile;

import android.util.Log;

import com.amazon.pwain.sdk.PWAINException;
import com.amazon.pwain.sdk.ProcessPaymentResponse;
import com.amazon.pwain.sdk.SdkState;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;

/**
 * Handles payment responses. Validates the
 * signature and invokes the callbacks.
 *
 */
public final class ResponseHandler {

    /**
     * Boolean representing the status of request/response signature match.
     */
    public Boolean validationPassed;

    /**
     * Operation corresponding to the payment request.
     */
    public Operation operation;

    /**
     * Handle the Response based on which operation it is.
     *
     * @param response  The PaymentResponse
     * @param operation The PWAIN Operation that was requested
     */
    public void handleResponse(PaymentResponse response,
                               final Operation operation) {
        SdkLogger.log(SdkLogger.Level.DEBUG,
                "PWAINResponseHandler",
                "Processing Response",
           null);
        // Any exception in this block, from the argument checks or either handler below, ends in
        // the catch, which counts PWAIN_RESPONSE_HANDLER_ERROR and reports onMobileSDKError.
        try {
            ArgumentValidator.checkNotNull(response, "Response");
            ArgumentValidator.checkNotEmpty(response.requestId, "RequestId");

            // validate that the response we received corresponds to the request we made previously
            if (!response.requestId.equalsIgnoreCase(SdkState.requestId)) {
                // The requestId comparison ignores case. On a mismatch, only onMobileSDKError is
                // reported and neither handler runs, so no payment callback fires.
                SdkState.metricsPublisher.countMetric(MetricsPublisher.MetricEvent.PWAIN_REQUEST_ID_MISMATCH_ERROR, operation);

                SdkLogger.log(SdkLogger.Level.ERROR, "PWAINResponseHandler", "The response does not correspond to the request", null);
                SdkState.callback.onMobileSDKError("The response does not correspond to the request");
                return;
            }

            // The response's success flag, not the operation, picks the handler; both handlers
            // still switch on the operation.
            if (response.success) {
                handleProcessSuccess(response, operation);
            } else {
                handleProcessFailure(response, operation);
            }
        } catch (final Exception ex) {
            SdkLogger.log(
                    SdkLogger.Level.ERROR,
                    "PWAINResponseHandler",
                    "Error while handling response",
                    ex);
            // countMetric may itself start a PublishTask if publishing is due, so error counting
            // can also trigger a publish.
            SdkState.metricsPublisher.countMetric(MetricsPublisher.MetricEvent.PWAIN_RESPONSE_HANDLER_ERROR, operation);
            SdkState.callback.onMobileSDKError("An exception occurred while handling the response");
        }
    }

    /**
     * Handle failed responses
     */
    public final void handleProcessFailure(PaymentResponse response,
                                      final Operation operation) {
        String error = "";
        // Only the two payment operations are handled; any other operation hits default and the
        // caller hears nothing.
        switch (operation) {
            case PROCESS_PAYMENT:
            case SIGN_AND_PROCESS_PAYMENT:
                SdkLogger.log(SdkLogger.Level.WARNING,
                        "PWAINResponseHandler",
                        "Process Payments call failed",
                        null);

                // The cast expects a ProcessPaymentResponse, which ResponseParser builds for
                // exactly these two operations.
                ProcessPaymentResponse processPaymentsResponse = (ProcessPaymentResponse) response;

                //check if we have signature
                if (processPaymentsResponse.signature == null
                        || processPaymentsResponse.signature.trim().length() < 1) {
                    // Without a signature, validation is skipped and the failure is reported
                    // directly, pairing the response's errorMessage with this fixed text.
                    error = "We were unable to generate a signature for this request";
                    SdkLogger.log(
                            SdkLogger.Level.ERROR,
                            "PWAINResponseHandler",
                            "Response does not contain a signature. Failing.",
                            null
                    );
                    SdkState.callback.onPaymentFailure(processPaymentsResponse,
                            new PWAINException(response.errorMessage, error));
                    return;
                }

                /*
                 * Validate the signature of the response
                 */
                this.validationPassed =  SdkState.validateSignature(processPaymentsResponse);
                // dispatchResult reads validationPassed, so the field must be assigned on the line
                // above before this call.
                dispatchResult(response);
                break;
            default:
                break;
        }
    }

    /**
     * Handle successful Process Payment responses
     */
    public final void handleProcessSuccess(PaymentResponse response,
                                      final Operation operation) {
        String error = "";
        switch (operation) {
            case PROCESS_PAYMENT:
            case SIGN_AND_PROCESS_PAYMENT:
                // Start Algo to write/ update time metrics after a successful process payment call.
                MetricsPublisher metricsPublisher = SdkState.metricsPublisher;
                // Elapsed time is measured from the start time stored under the operation's name,
                // so that entry must exist before the response arrives.
                long startTime = SdkState.startTimes.get(operation.name());
                // The stored execTime is the difference as a string, for example start 1000 and
                // end 3500 store "2500".
                long endTime = System.currentTimeMillis();

                // publish the stored records if publishing is due
                if (metricsPublisher.shouldPublish()) {
                    metricsPublisher.new PublishTask().execute();
                }

                org.json.a timesArray = new org.json.a();
                org.json.b timeObject;
                try {
                    // read the stored time metrics if there are any
                    if (metricsPublisher.preferences.contains("timeMetric")) {
                        // The existing "timeMetric" value is read back and the new entry appended,
                        // so timings accumulate across calls until a successful publish clears all
                        // preferences.
                        timeObject = new org.json.b(metricsPublisher.preferences.getValue("timeMetric"));
                        timesArray = (org.json.a) timeObject.a("time");
                    }

                    // form the new time record
                    org.json.b newRecordNode = new org.json.b();

                    newRecordNode.y("op", operation);
                    newRecordNode.y("execTime", Long.toString(endTime - startTime));

                    timesArray.a_4.add(newRecordNode);

                    // form a merged list for metric store
                    Map<String, org.json.a> record = new HashMap<String, org.json.a>();
                    org.json.b.D(timesArray);
                    record.put("time", timesArray);

                    // The JsonString value for the times data, uploaded in preferences.
                    String jsonData = null;

                    // The text is built by hand from the single-entry map, giving a value that
                    // opens with "{" and closes with "}" around the "time" key.
                    StringBuffer stringBuffer = new StringBuffer("{");
                    try {
                        Iterator<String> i = record.keySet().iterator();
                        String k;
                        while (i.hasNext()) {
                            // With only the "time" key in the map, the comma is never written; it
                            // would only separate further keys.
                            if (stringBuffer.length() > 1) {
                                stringBuffer.append(',');
                            }
                            k = "" + (i.next());
                            stringBuffer.append(org.json.b.B(k));
                            stringBuffer.append(':');
                            stringBuffer.append(org.json.b.F(record.get(k)));
                        }

                        stringBuffer.append('}');
                        jsonData = stringBuffer.toString();
                    } catch (Exception ie) {}

                    // MetricsPublisher.buildPayload later merges the value stored under
                    // "timeMetric" into the published payload.
                    metricsPublisher.preferences.putString("timeMetric", jsonData);

                } catch (JSONException jsonException) {
                    // A timing failure is only logged, and the signature check and dispatch below
                    // still run.
                    Log.w("PWAINMetrics", "problem while publishing time metrics");
                }

                SdkLogger.log(
                        SdkLogger.Level.DEBUG,
                        "PWAINResponseHandler",
                        "Process Payments call was successful",
                        null);
                // Validate the signature of the response
                ProcessPaymentResponse processPaymentsResponse = (ProcessPaymentResponse) response;
                //check if we have signature
                if (processPaymentsResponse.signature == null
                        || processPaymentsResponse.signature.trim().length() < 1) {
                    // This mirrors the failure path, so a successful but unsigned response still
                    // ends in onPaymentFailure.
                    error = "We were unable to generate a signature for this request";
                    SdkLogger.log(
                            SdkLogger.Level.ERROR,
                            "PWAINResponseHandler",
                            "Response does not contain a signature. Failing.",
                            null
                    );
                    SdkState.callback.onPaymentFailure(processPaymentsResponse,
                            new PWAINException(response.errorMessage, error));
                    return;
                }

                // As in the failure path, validationPassed is set before dispatchResult reads it.
                this.validationPassed = SdkState.validateSignature(processPaymentsResponse);
                dispatchResult(response);
                break;
            default:
                break;
        }
    }

    /**
     * Dispatch the result to the common response result place
     */
    public final void dispatchResult(PaymentResponse response) {
        // Report the result depending on whether the signature validation passed
        if (this.validationPassed != null) {
            // When validationPassed is null, the outer check skips everything and no callback is
            // called.
            if (this.validationPassed) {
                SdkLogger.log(
                        SdkLogger.Level.DEBUG,
                        "PWAINResponseHandler",
                        "Validation was skipped/successful",
                        null);
                // A valid signature on an unsuccessful response, which is how the failure path
                // arrives here, gives onPaymentFailure with the response's errorMessage and
                // description.
                if (response == null || (!response.success)) {
                    SdkState.callback.onPaymentFailure(
                            (ProcessPaymentResponse) response,
                            new PWAINException(
                                response.errorMessage,
                                ((ProcessPaymentResponse) response).description));
                } else {
                    SdkState.callback.onPaymentSuccess(
                            (ProcessPaymentResponse) response);
                }
            } else {
                SdkLogger.log(
                        SdkLogger.Level.WARNING,
                        "PWAINResponseHandler",
                        "Validation was NOT successful",
                        null);
                // A failed signature check wins over the success flag: both successful and failed
                // responses end here.
                SdkState.callback.onPaymentValidationFailure(
                        (ProcessPaymentResponse) response);
            }
        }
    }
}
