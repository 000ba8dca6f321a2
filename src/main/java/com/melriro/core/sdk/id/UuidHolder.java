/*
 * Holds a single static UUID with no logic; it is null until some code assigns it.
 */
package com.melriro.core.sdk.id;

import java.util.UUID;

public class UuidHolder {

    public static UUID uuid;

}
