/*
 * Lazily created shared holder of a delay in milliseconds, which is 5000 unless a caller changes
 * the public field.
 */
package com.melriro.core.specific;

public class DelayConfig {

    public int delayMillis = 5000;

    public static DelayConfig instance;

    public static DelayConfig getInstance() {
        if (instance == null) {
            instance = new DelayConfig();
        }
        return instance;
    }
}
