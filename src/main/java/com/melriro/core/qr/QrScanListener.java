/*
 * Listener type with no methods; QrCodeScanCallback casts it to a scan-result handler.
 */
package com.melriro.core.qr;

public interface QrScanListener {
}
