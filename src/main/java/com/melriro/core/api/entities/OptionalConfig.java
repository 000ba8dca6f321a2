/*
 * Empty type used only as the declared type of the branchData field in SdkSettings.
 */
package com.melriro.core.api.entities;

public class OptionalConfig {
}
