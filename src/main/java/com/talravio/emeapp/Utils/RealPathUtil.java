/*
 * Turns a content Uri into a file path by reading MediaStore's DATA column, with one helper per
 * route. The first helper looks up a document id in the external images table, the second queries
 * the Uri directly through the content resolver, and the third queries it through a CursorLoader.
 * Each returns the first row's value. On an empty result the first returns "" and the others
 * return null.
 */
package com.talravio.emeapp.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class RealPathUtil {

    @SuppressLint("NewApi")
    public static String getRealPathFromURI_API19(Context context, Uri uri) {
        String filepath = "";
        String wholeID = DocumentsContract.getDocumentId(uri);

        // Split at colon, use second item in the array
        String id = wholeID.split(":")[1];

        String[] column = {MediaStore.Images.Media.DATA};

        // where id is equal to
        String sel = MediaStore.Images.Media._ID + "=?";

        // The id is bound to the "?" placeholder as a selection argument rather than concatenated
        // into the selection. A null cursor throws NullPointerException on the next line.
        Cursor cursor = context.getContentResolver().
                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        column, sel, new String[]{id}, null);

        int columnIndex = cursor.getColumnIndex(column[0]);

        // With no matching row, filepath keeps its initial "".
        if (cursor.moveToFirst()) {
            filepath = cursor.getString(columnIndex);
        }
        cursor.close();
        return filepath;
    }

    /**
     * Returns the DATA value of the first row. A null cursor throws, and an empty result returns
     * null.
     */
    public static String getRealPathFromURI_BelowAPI11(Context context, Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        int column_index
                = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        if (!cursor.moveToFirst()) {
            return null;
        }
        return cursor.getString(column_index);
    }

    @SuppressLint("NewApi")
    public static String getRealPathFromURI_API11to18(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        String result = null;

        CursorLoader cursorLoader = new CursorLoader(
                context,
                contentUri, proj, null, null, null);
        Cursor cursor = cursorLoader.loadInBackground();

        if (cursor != null) {
            int column_index =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor.moveToFirst()) {
                result = cursor.getString(column_index);
            }
        }
        return result;
    }

}
