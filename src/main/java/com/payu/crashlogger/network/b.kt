/*
 * Posts a JSON event report over HTTPS and returns the parsed JSON reply. It sets a form content
 * type, an auth header carrying the key argument and a UTF-8 byte length, then writes the body.
 * Any failure in that setup nulls the connection and is only logged. With a live connection it
 * checks the status, returns the input JSON unchanged on a non-200 code, and otherwise reads and
 * parses the body. When setup fails, or the reply cannot be read or parsed, it returns an empty
 * JSONObject.
 */
package com.payu.crashlogger.network

import android.util.Log
import com.payu.crashlogger.f
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import javax.net.ssl.HttpsURLConnection

object b {

    /**
     * Sends an HTTP POST request to the Sentry endpoint to report an event.
     */
    @JvmStatic
    fun a(url: String, sentryData: JSONObject, timeout: Int, dsnUrl: String): JSONObject {
        var output = JSONObject()
        var connection: HttpsURLConnection? = null
        val headerString: String? = sentryData.toString()

        try {
            connection = URL(url).openConnection() as HttpsURLConnection
            connection.setDoOutput(true)
            connection.requestMethod = "POST"

            // A value of -1 keeps the default connect timeout; the read timeout is never set.
            if (timeout != -1) {
                connection.connectTimeout = timeout
            }

            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.setRequestProperty(
                "X-Sentry-Auth",
                "Sentry sentry_version=7,sentry_client=com.payu.crashlogger/1.0.4,sentry_key=${dsnUrl}"
            )
            if (headerString != null) {
                // Length is counted in UTF-8 bytes, matching the body as written.
                connection.setRequestProperty("Content-Length", headerString.toByteArray(Charsets.UTF_8).size.toString())
            }

            if (headerString != null) {
                // The request is actually completed when the response code is read below.
                connection.outputStream.write(headerString.toByteArray(Charsets.UTF_8))
            }
        } catch (e: Exception) {
            // Verbose log, split by line and into chunks of at most 4000 characters
            val message = "Ex ${e.message}"
            val length = message.length
            var start = 0
            while (start < length) {
                var lineEnd = message.indexOf('\n', start)
                if (lineEnd == -1) {
                    lineEnd = length
                }
                while (true) {
                    // For example, a 9000-character single line is logged as [0,4000), [4000,8000)
                    // and [8000,9000); start then becomes 9001, which ends the outer loop. At a
                    // newline, end + 1 skips the newline character itself.
                    val end = Math.min(lineEnd, start + 4000)
                    if (Log.isLoggable("PAYU", Log.VERBOSE)) {
                        Log.v("PAYU", message.substring(start, end))
                    }
                    if (end >= lineEnd) {
                        start = end + 1
                        break
                    }
                    start = end
                }
            }
            // Nulling the connection sends control to the else branch, which logs and returns the
            // empty output.
            connection = null
        }

        if (connection != null) {
            f.b("Http Call to Server" )
            try {
            if (connection.getResponseCode() != 200) {
                f.b("Error " )
                // On a non-200 status the caller gets its own event JSON back rather than a reply.
                return sentryData
            }
            val `in` = BufferedInputStream(connection.inputStream)

            // Building a StringBuilder to read the data
            val respBody = StringBuilder()

            // useLines closes the reader and the stream under it; lines are joined without their
            // newlines, which JSON parsing does not need.
            BufferedReader(InputStreamReader(`in`)).useLines { lines ->
                lines.forEach { line ->
                    respBody.append(line)
                }
            }


            output = JSONObject(respBody.toString())
            f.b("Data $respBody")
            f.b("response $output")
            f.b("Http Response ${connection.responseCode}")
            } catch (e: Exception) {
                f.b("Ex ${e.message}")
            }
        } else {
            // Verbose log, split by line and into chunks of at most 4000 characters
            val message = "Http null"
            val length = message.length
            var start = 0
            while (start < length) {
                var lineEnd = message.indexOf('\n', start)
                if (lineEnd == -1) {
                    lineEnd = length
                }
                while (true) {
                    val end = Math.min(lineEnd, start + 4000)
                    if (Log.isLoggable("PAYU", Log.VERBOSE)) {
                        Log.v("PAYU", message.substring(start, end))
                    }
                    if (end >= lineEnd) {
                        start = end + 1
                        break
                    }
                    start = end
                }
            }
        }
        return output
    }
}
