/*
 * Bridges Java code to Kotlin coroutine result conventions. wrapResult converts a kotlin.Result
 * value into the form kotlinx.coroutines stores as a completion state, attaching a cancellation
 * handler when one is given. unwrapResult maps an exceptional state back to a Result failure.
 * closeFinally closes a resource after a block, with Kotlin `use` semantics for exceptions.
 */
package com.melriro.core.utils;

import java.io.Closeable;
import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;

public class CoroutineUtils {

    public static final <T> Object wrapResult(Object value,
            Function1<? super Throwable, kotlin.Unit> onCancellation) {

        // kotlin.Result boxes a failure as a Result.Failure instance, so the exception is only
        // present on that path.
        Throwable e = value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;

        if (e == null) {
            if (onCancellation != null) {
                value = new CompletedWithCancellation(value, onCancellation);
            }
            return value;
        } else {
            // A failed result is never wrapped with the cancellation handler.
            return new CompletedExceptionally(e, false);
        }
    }

    public static final <T> Object unwrapResult(Object result, Continuation<? super T> continuation) {
        if (result instanceof CompletedExceptionally) {
            // Any other state is returned unchanged as the successful value.
            result = kotlin.ResultKt.createFailure(((CompletedExceptionally) result).cause);
        }

        return result;
    }

    public static final void closeFinally(Closeable $this$closeFinally, Throwable cause) throws IOException {
        if ($this$closeFinally == null) {
            return;
        }

        // With no earlier exception, a close failure propagates to the caller.
        if (cause == null) {
            $this$closeFinally.close();
        } else {
            try {
                $this$closeFinally.close();
            } catch (Throwable closeException) {
                // When the block already failed, a close failure is attached as suppressed so the
                // original cause is the one reported.
                kotlin.ExceptionsKt.addSuppressed(cause, closeException);
            }

        }
    }
}
