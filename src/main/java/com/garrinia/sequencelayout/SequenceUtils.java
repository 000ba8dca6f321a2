/*
 * Stateless static helpers for views, Kotlin Result values, coroutine debug text and RxJava error
 * handling. createFailure wraps a throwable in a kotlin.Result.Failure, and throwOnFailure and
 * toDebugString recognise that wrapper. notifyError runs throwIfFatal before passing the error to
 * the observer, so fatal errors never reach onError.
 */
package com.garrinia.sequencelayout;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.IntIterator;

import rx.exceptions.CompositeException;
import rx.exceptions.OnCompletedFailedException;
import rx.exceptions.OnErrorFailedException;
import rx.exceptions.OnErrorNotImplementedException;
import rx.exceptions.OnErrorThrowable;

@SuppressWarnings("WeakerAccess")
public final class SequenceUtils {
    /**
     * Returns a snapshot of the children in index order 0 to count minus one. The range from until
     * excludes the upper bound. An empty group gives an empty list, and children added or removed
     * later are not reflected.
     */
    public static final List<View> getChildViews(ViewGroup receiver) {
        kotlin.ranges.IntRange indices = kotlin.ranges.RangesKt.until(0, receiver.getChildCount());
        ArrayList<View> views = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            // Casting to IntIterator gives nextInt, which returns a primitive int and avoids
            // boxing each index.
            views.add(receiver.getChildAt(((IntIterator) iterator).nextInt()));
        }
        return views;
    }

    /**
     * Returns Object rather than a typed result so the wrapper can sit where a normal value would.
     * throwOnFailure and toDebugString test for kotlin.Result.Failure instances.
     */
    public static final Object createFailure(Throwable exception) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");
        return new kotlin.Result.Failure(exception);
    }

    public static final String getClassSimpleName(Object receiver) {
        return receiver.getClass().getSimpleName();
    }


    /**
     * Uses the identity hash, so an overridden hashCode does not change the result. For example,
     * an identity hash of 255 gives "ff".
     */
    public static final String identityHashHex(Object receiver) {
        return Integer.toHexString(System.identityHashCode(receiver));
    }

    /**
     * Only a kotlin.Result.Failure instance throws. Any other value, including null, returns without effect.
     */
    public static final void throwOnFailure(Object receiver) {
        if ((receiver instanceof kotlin.Result.Failure)) {
            // sneakyThrow throws the stored exception itself. Its declared RuntimeException return
            // type only lets this throw statement compile, and that statement never runs.
            throw SequenceUtils.<RuntimeException>sneakyThrow(((kotlin.Result.Failure) receiver).exception);
        }
    }

    /**
     * Scales by the system display density and truncates toward zero. For example, at density
     * 2.75, 10 dp gives 27.5, which becomes 27.
     */
    public static final int dpToPx(int dpValue) {
        Resources system = Resources.getSystem();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
        float f = dpValue;
        return (int) (f * system.getDisplayMetrics().density);
    }

    /**
     * Fatal errors propagate to the caller first. Any other error reaches onError with the value
     * attached as its last cause.
     */
    public static void notifyError(Throwable receiver, rx.Observer<?> obj, Object value) {
        throwIfFatal(receiver);
        obj.onError(OnErrorThrowable.addValueAsLastCause(receiver, value));
    }

    /**
     * kotlinx.coroutines.internal.DispatchedContinuation instances use their own toString. Any other continuation gives
     * "toString@identityHex".
     */
    public static final String toDebugString(kotlin.coroutines.Continuation<?> continuation) {
        if (continuation instanceof kotlinx.coroutines.internal.DispatchedContinuation) {
            return continuation.toString();
        }
        Object result;
        // If the continuation's own toString throws, the failure is caught and wrapped rather than
        // propagated.
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(continuation);
            stringBuilder.append('@');
            stringBuilder.append(identityHashHex(continuation));
            result = stringBuilder.toString();
        } catch (Throwable th) {
            result = createFailure(th);
        }
        // In the failure case, the class name replaces toString output, so the result is still
        // "name@identityHex".
        Throwable failure = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (failure != null) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(continuation.getClass().getName());
            stringBuilder2.append('@');
            stringBuilder2.append(identityHashHex(continuation));
            result = stringBuilder2.toString();
        }
        return (String) result;
    }

    /**
     * A non-fatal throwable, or null, falls through all the checks and the method returns
     * normally.
     */
    public static void throwIfFatal(Throwable e) {
        if (e instanceof OnErrorNotImplementedException) {
            throw ((OnErrorNotImplementedException) e);
        } else if (e instanceof OnErrorFailedException) {
            throw ((OnErrorFailedException) e);
        } else if (e instanceof OnCompletedFailedException) {
            throw ((OnCompletedFailedException) e);
        } else if (e instanceof VirtualMachineError) {
            throw ((VirtualMachineError) e);
        } else if (e instanceof ThreadDeath) {
            throw ((ThreadDeath) e);
        } else if (e instanceof LinkageError) {
            throw ((LinkageError) e);
        }
    }

    /**
     * A null or empty list does nothing. A single element is rethrown directly if it is unchecked,
     * and wrapped in RuntimeException if it is checked. Two or more elements are thrown together
     * as a CompositeException.
     */
    public static void throwAll(List<? extends Throwable> throwables) {
        if (throwables != null && !throwables.isEmpty()) {
            if (throwables.size() != 1) {
                throw new CompositeException(throwables);
            }
            Throwable e = (Throwable) throwables.get(0);
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            } else if (e instanceof Error) {
                throw ((Error) e);
            } else {
                throw new RuntimeException(e);
            }
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the throwable propagates
        // with its original type.
        throw (T) thrown;
    }
}
