/*
 * Writes a byte array to a named file inside a directory, creating the directory chain first when
 * it is absent. Any failure is logged and swallowed, so callers get no signal that the write
 * failed.
 */
package com.melriro.core.utils;

import com.melriro.core.sdk.logs.LogDispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    public static final int DEFAULT_VALUE = 0;
    
    public static void saveBytesToFile(File path, String filename, byte[] bytes) {
        FileOutputStream outFile = null;
        try {
            if (!path.exists()) {
                path.mkdirs();
            }

            File outputFile = new File(path, filename);
            // createNewFile does nothing if the file exists. FileOutputStream then truncates it,
            // so existing content is replaced, not appended.
            outputFile.createNewFile();
            outFile = new FileOutputStream(outputFile);
            outFile.write(bytes);
            outFile.flush();
        } catch (Exception e) {
            LogDispatcher.error("", "saveImageToFile error", e);
        } finally {
            // The stream is closed on every path; a failure while closing is ignored.
            if (outFile != null) {
                try {
                    outFile.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
