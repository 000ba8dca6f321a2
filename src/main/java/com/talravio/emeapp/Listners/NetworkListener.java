/*
 * Reports network data availability as a single boolean.
 */
package com.talravio.emeapp.Listners;

public interface NetworkListener {
    void isDataAvailable(boolean available);
}
