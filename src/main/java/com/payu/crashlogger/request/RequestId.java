/*
 * Identifier backed by a random UUID; equality and hashing follow the UUID, and toString gives its
 * text form without dashes.
 */
package com.payu.crashlogger.request;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class RequestId {
    public final UUID uuid;

    static {
        new UUID(0L, 0L);
    }

    public RequestId() {
        UUID randomUuid = UUID.randomUUID();
        Intrinsics.checkNotNull(randomUuid);
        this.uuid = randomUuid;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        // An exact class comparison, so an instance of any other class is never equal.
        if (other == null || !Intrinsics.areEqual(RequestId.class,other.getClass()))  return false;
        RequestId id = (RequestId) other;
        // UUIDs compare equal only when both halves match, which is when compareTo returns 0.
        if (!(this.uuid.compareTo(id.uuid) == 0))
            return false;
        return true;
    }

    public int hashCode() {
        return this.uuid.hashCode();
    }

    public String toString() {
        String uuidStr = this.uuid.toString();
        Intrinsics.checkNotNullExpressionValue(uuidStr,"uuid.toString()");
        String result =uuidStr;
        // The standard 36-character 8-4-4-4-12 form becomes 32 hex characters once its four dashes
        // are removed.
        return kotlin.text.StringsKt.replace(result,"-","",false);
    }

    // The argument is not used; a new random id is always generated.
    public RequestId(UUID uuid) {
        UUID randomUuid = UUID.randomUUID();
        Intrinsics.checkNotNull(randomUuid);
        this.uuid = randomUuid;
    }
}
