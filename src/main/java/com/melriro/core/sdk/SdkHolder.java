/*
 * Holder with only a static instance field, which nothing here assigns.
 */
package com.melriro.core.sdk;

public class SdkHolder {

    public static SdkHolder instance;
}
