/*
 * Timber tree that turns each log call into a one-line JSON object and hands it to an HTTP client
 * built from the API key. Each call first writes the fixed metadata, then live values from
 * ConfigReader, MixpanelTracker and UuidHolder. After that it writes the level, tag and message,
 * and, when a throwable is given, its class, trace, message and any LogglyException extras. The
 * payload and client fields are typed by interface but are cast in log, so they must hold
 * LogglyPayloadBuilder and LogglyHttpClient.
 */
package com.melriro.core.sdk.logs.loggly.timber_loggly;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.payu.crashlogger.request.KeyValue;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.sdk.id.UuidHolder;
import com.melriro.core.sdk.logs.loggly.LogglyException;
import com.melriro.core.sdk.logs.loggly.client.LogglyClient;
import com.melriro.core.sdk.logs.loggly.client.LogglyHttpClient;
import com.melriro.core.sdk.logs.loggly.utils.LogCategory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class LogglyTimberTree extends timber.log.Timber.Tree {

    public LogglyClient client;
    public LogglyPayload payload;
    public LogglyClient.Callback callback;

    public LogglyTimberTree(Context context, String apiKey) {
        client = new LogglyHttpClient(apiKey);
        callback = new DefaultCallback();
        payload = new LogglyPayloadBuilder(context);
    }

    @Override
    public void log(int priority, String tag, String message, Throwable throwable) {
        LogglyPayloadBuilder payloadBuilder = (LogglyPayloadBuilder) payload;
        StringBuilder builder = new StringBuilder();
        // HashMap iteration order decides the order of the metadata fields. Escaping twice is
        // harmless because quotes are already gone after the first pass.
        for (Map.Entry<String, String> entry : payloadBuilder.metadata.entrySet()) {
            payloadBuilder.appendField(builder, LogglyPayloadBuilder.escape(entry.getKey()),
                    LogglyPayloadBuilder.escape(entry.getValue()));
        }
        // Session, host and campaign are read fresh on every call, so they reflect the current
        // config rather than the config at tree creation.
        payloadBuilder.appendField(builder, "sessionId", ConfigReader.getInstance(payloadBuilder.context).getSessionId());
        payloadBuilder.appendField(builder, "host", ConfigReader.getInstance(payloadBuilder.context).getHost());
        payloadBuilder.appendField(builder, "campaign", ConfigReader.getInstance(payloadBuilder.context).getCampaign());
        // The step field is added only when Mixpanel's current step name is non-empty.
        if (!TextUtils.isEmpty(MixpanelTracker.getInstance(payloadBuilder.context).stepName)) {
            payloadBuilder.appendField(builder, "step", MixpanelTracker.getInstance(payloadBuilder.context).stepName);
        }
        // A null uuid maps to an empty string, which leaves the imageId field out.
        UUID imageId = UuidHolder.uuid;
        if (!TextUtils.isEmpty(imageId != null ? imageId.toString() : "")) {
            UUID currentImageId = UuidHolder.uuid;
            payloadBuilder.appendField(builder, "imageId", currentImageId != null ? currentImageId.toString() : "");
        }
        // Priorities outside the six mapped levels fall back to DEBUG, so a priority of 42 is
        // written as "DEBUG".
        payloadBuilder.appendField(builder, "level", payloadBuilder.levelNames.containsKey(priority)
                ? payloadBuilder.levelNames.get(priority) : payloadBuilder.levelNames.get(Log.DEBUG));
        if (!TextUtils.isEmpty(tag)) {
            payloadBuilder.appendField(builder, "tag", tag);
        }
        // Example: "Boom\n\tat X.y" becomes "Boom". Quotes are removed first, and then the control
        // characters become escapes so that the value stays inside one JSON string.
        if (!TextUtils.isEmpty(message)) {
            // Keep only the text before the first stack trace line
            payloadBuilder.appendField(builder, "message", escapeControl(LogglyPayloadBuilder.escape(message.contains("\n\tat")
                    ? message.substring(0, message.indexOf("\n\tat")) : message)));
        }
        if (throwable != null) {
            payloadBuilder.appendField(builder, "exceptionClass", throwable.getClass().getName());
            // printStackTrace writes the full trace including causes, and trim drops its trailing
            // line break.
            StringWriter writer = new StringWriter();
            throwable.printStackTrace(new PrintWriter(writer));
            payloadBuilder.appendField(builder, "stacktrace", escapeControl(LogglyPayloadBuilder.escape(writer.toString().trim())));
            // exceptionMessage is written only when the throwable has a non-null message.
            if (throwable.getMessage() != null) {
                payloadBuilder.appendField(builder, "exceptionMessage", escapeControl(LogglyPayloadBuilder.escape(throwable.getMessage())));
            }
            // Only LogglyException subclasses contribute domain, an alert field set to "True" when
            // their flag is on, and one field per request parameter. Parameter keys and values
            // pass only through escape, so a null value is written as "".
            if (throwable instanceof LogglyException) {
                LogglyException logglyException = (LogglyException) throwable;
                LogCategory domain = logglyException.domain;
                if (domain != null) {
                    payloadBuilder.appendField(builder, "domain", domain.name());
                }
                if (logglyException.alert) {
                    payloadBuilder.appendField(builder, "alert", "True");
                }
                KeyValue[] requestParams = logglyException.requestParams;
                if (requestParams != null) {
                    for (KeyValue param : requestParams) {
                        payloadBuilder.appendField(builder, param.key, param.value);
                    }
                }
            }
        }
        // The braces are added last because appendField decides on a comma by checking whether the
        // builder is empty. An opening brace added earlier would give the first field a leading
        // comma.
        builder.insert(0, "{");
        String json = builder.append("}").toString();
        ((LogglyHttpClient) client).send(json, callback);
    }

    /**
     * Newline, carriage return and tab become two-character escapes. Other characters below 0x20
     * become a backslash-u sequence with four lowercase hex digits, so 0x1b gives backslash-u001b.
     * The input must be non-null, which holds here because callers pass the output of escape.
     */
    private static String escapeControl(String value) {
        StringBuilder out = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            if (c == '\n') {
                out.append("\\n");
            } else if (c == '\r') {
                out.append("\\r");
            } else if (c == '\t') {
                out.append("\\t");
            } else if (c < 0x20) {
                out.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Empty callback that log passes with every send.
     */
    public static class DefaultCallback implements LogglyClient.Callback {}
}
