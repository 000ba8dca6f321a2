/*
 * Derives the short app hash from this package's signing certificates: getAppSignatures reads them
 * through PackageManager and hash turns each one into the string. Extending ContextWrapper lets
 * the class call getPackageName and getPackageManager on the context passed in.
 */
package com.talravio.emeapp.Utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Computes the app's 11-character hash that SMS verification messages carry: SHA-256 of
 * "packageName signature", first 9 bytes, Base64.
 */
public class AppSignatureHashHelper extends ContextWrapper {

    private static final String TAG = AppSignatureHashHelper.class.getSimpleName();
    /**
     * 9 bytes are 72 bits, which Base64 writes as exactly 12 characters (9 / 3 × 4); only the
     * first 11 of those are kept.
     */
    private static final int NUM_HASHED_BYTES = 9;
    private static final int NUM_BASE64_CHAR = 11;

    public AppSignatureHashHelper(Context context) {
        super(context);
    }

    /**
     * One hash per signing certificate of this package; empty when none can be read.
     */
    public ArrayList<String> getAppSignatures() {
        ArrayList<String> hashes = new ArrayList<>();
        try {
            String packageName = getPackageName();
            Signature[] signatures = getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null) {
                for (Signature signature : signatures) {
                    String hash = hash(packageName, signature.toCharsString());
                    // A null result means SHA-256 was unavailable; that certificate is skipped
                    // instead of failing the whole list.
                    if (hash != null) {
                        hashes.add(hash);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            HelperKt.logcatE(TAG, "Package not found: " + e.getMessage());
        }
        return hashes;
    }

    private static String hash(String packageName, String signature) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // The digest covers this exact text, so any change to the separator or the charset
            // changes every hash.
            messageDigest.update((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = Arrays.copyOfRange(messageDigest.digest(), 0, NUM_HASHED_BYTES);
            // NO_PADDING and NO_WRAP keep '=' and line breaks out of the text; with 9 bytes there
            // would be no padding anyway.
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            return base64Hash.substring(0, NUM_BASE64_CHAR);
        } catch (NoSuchAlgorithmException e) {
            HelperKt.logcatE(TAG, "No SHA-256: " + e.getMessage());
            return null;
        }
    }
}
