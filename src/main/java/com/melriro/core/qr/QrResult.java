/*
 * Parses a scanned value into the pairing fields with java.net.URI, or fills the token and code
 * from a resolved branch profile. All fields except the raw text stay public and mutable after
 * construction.
 */
package com.melriro.core.qr;

import com.melriro.core.branchio.BranchUserProfile;

import java.net.URI;
import java.net.URLDecoder;

/**
 * Content of a scanned pairing QR code: the link of the web page to pair with. host is the
 * link's scheme and authority ("https://host/"); token, code and environment are the query
 * parameters of the same names. A code that is no link leaves them null, which callers treat as
 * a bad QR.
 */
public class QrResult {

    public final String barcodeValue;
    public final String data;
    public String host;
    public String token;
    public String code;
    public String environment;

    public QrResult(String barcodeValue) {
        this.barcodeValue = barcodeValue;
        this.data = barcodeValue;
        try {
            // trim removes spaces around the scan. A value with illegal URI characters, or a null
            // value (through trim), lands in the catch below and leaves every field null.
            URI uri = new URI(barcodeValue.trim());
            if (uri.getScheme() != null && uri.getRawAuthority() != null) {
                host = uri.getScheme() + "://" + uri.getRawAuthority() + "/";
            }
            String query = uri.getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    // Pairs without '=', or with an empty key (eq of 0, as in "=x"), are skipped;
                    // "token=" still sets token to an empty string.
                    if (eq <= 0) {
                        continue;
                    }
                    // URLDecoder turns '+' into a space and decodes %XX escapes. A malformed
                    // escape throws and ends parsing, keeping the fields already set.
                    String key = URLDecoder.decode(pair.substring(0, eq), "UTF-8");
                    String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    // A repeated key keeps its last value, because later pairs overwrite earlier
                    // ones.
                    if ("token".equals(key)) {
                        token = value;
                    } else if ("code".equals(key)) {
                        code = value;
                    } else if ("environment".equals(key)) {
                        environment = value;
                    }
                }
            }
        } catch (Exception e) {
            // not a link: no host or token
        }
    }

    /**
     * A hub QR resolved to a branch profile: the profile's socket stands for the token, and the
     * host stays the current one (null).
     */
    public QrResult(BranchUserProfile profile) {
        this.barcodeValue = profile.getSocketId();
        this.data = profile.getProfileName();
        this.token = profile.getSocketId();
        // environment stays null for a profile-based result.
        this.code = profile.getClientId();
    }
}
