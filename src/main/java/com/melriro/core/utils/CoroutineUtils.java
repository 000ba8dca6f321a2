package com.melriro.core.utils;

import com.google.firebase.messaging.n;

import java.io.Closeable;
import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.w;
import kotlinx.coroutines.x;

public class CoroutineUtils {

    public static final <T> Object wrapResult(Object value,
            Function1<? super Throwable, kotlin.i> onCancellation) {

        Throwable e = kotlin.f.a(value);

        if (e == null) {
            if (onCancellation != null) {
                value = new x(value, onCancellation);
            }
            return value;
        } else {
            return new w(e, false, 2);
        }
    }

    public static final <T> Object unwrapResult(Object result, Continuation<? super T> continuation) {
        if (result instanceof w) {
            result = com.garrinia.sequencelayout.a.b(((w) result).a);
        }

        return result;
    }

    public static final void closeFinally(Closeable $this$closeFinally, Throwable cause) throws IOException {
        if ($this$closeFinally == null) {
            return;
        }

        if (cause == null) {
            $this$closeFinally.close();
        } else {
            try {
                $this$closeFinally.close();
            } catch (Throwable closeException) {
                n.a(cause, closeException);
            }

        }
    }
}
