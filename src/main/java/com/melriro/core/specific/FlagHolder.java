/*
 * Shared holder of one boolean, false by default. The instance is created eagerly, and getInstance
 * creates it again if the field was set to null.
 */
package com.melriro.core.specific;

public class FlagHolder {

    public static FlagHolder instance = new FlagHolder();

    public static FlagHolder getInstance() {
        if (instance == null) {
            instance = new FlagHolder();
        }
        return instance;
    }

    public boolean enabled = false;

}
