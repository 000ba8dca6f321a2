/*
 * Eagerly created, final shared holder of one boolean that starts false.
 */
package com.melriro.core.specific;

public class SettingsFlag {

    public static final SettingsFlag instance = new SettingsFlag();

    public boolean pdAnalyzeStarted = false;

}
