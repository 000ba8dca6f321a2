/*
 * Holds two unrelated pieces that share the fields a and b: a stack-trace trimmer and a chained
 * three-way comparison. In mode 0 the trimmer keeps the first and last frames up to the limit b.
 * In any other mode it collapses back-to-back copies of a repeating frame cycle, so that at most b
 * copies survive. For comparison, b starts at 0 and takes the first non-zero result. After that,
 * further calls change nothing, so chained b(...) calls give the sign of the first differing pair,
 * like a tie-breaker chain.
 */
package com.google.firebase.crashlytics.internal.stacktrace;

import java.util.Comparator;
import java.util.HashMap;

/*
 * Field a selects the behaviour: 0 keeps the head and tail of a trace, other values drop
 * repeated frame cycles. Field b is the size or repeat limit, or the comparison result.
 */
public class b implements c {
    /**
     * Mode selector; it is final, so the trimming behaviour is fixed at construction.
     */
    public final int a;
    /**
     * Either the trimmer limit or the running comparison result. Nothing here resets it to 0, so a
     * separate comparison needs a fresh instance.
     */
    public int b;

    public b() {
        this.a = 2;
        this.b = 0;
    }

    /**
     * Both branches store limit unchanged, so mode only decides which branch of a(...) runs.
     */
    public b(int limit, int mode) {
        this.a = mode;
        if (mode != 1) {
            this.b = limit;
            return;
        }
        this.b = limit;
    }

    @Override
    public StackTraceElement[] a(StackTraceElement[] stackTraceElements) {
        switch (this.a) {
            case 0:
                // A trace of exactly b frames is returned as is, not copied.
                if (stackTraceElements.length <= this.b) {
                    return stackTraceElements;
                }
                // An odd limit favours the head. With limit 7 and 10 frames, headSize is 4 and
                // tailSize is 3, so indexes 0 to 3 and then 7 to 9 are kept.
                int tailSize = this.b / 2;
                int headSize = this.b - tailSize;
                StackTraceElement[] middleOut = new StackTraceElement[this.b];
                System.arraycopy(stackTraceElements, 0, middleOut, 0, headSize);
                System.arraycopy(stackTraceElements, stackTraceElements.length - tailSize, middleOut, headSize, tailSize);
                return middleOut;
            default:
                // hashMap maps each frame to the index where it was last seen. When a frame comes
                // back, the span since that index is taken as a candidate cycle.
                int maxRepeats = this.b;
                HashMap hashMap = new HashMap();
                StackTraceElement[] buffer = new StackTraceElement[stackTraceElements.length];
                int size = 0;
                // Counts the copies of the current cycle kept so far, including the first copy,
                // which was written as ordinary frames.
                int repeatCount = 1;
                int index = 0;
                while (index < stackTraceElements.length) {
                    StackTraceElement stackTraceElement = stackTraceElements[index];
                    Integer previousIndex = (Integer) hashMap.get(stackTraceElement);
                    int lastIndex = index;
                    boolean repeated = false;
                    if (previousIndex != null) {
                        int previous = previousIndex.intValue();
                        int cycleLength = index - previous;
                        // A candidate only counts as repeated if a full second copy fits before
                        // the end of the array. Otherwise the frame is handled as a new one.
                        if (index + cycleLength <= stackTraceElements.length) {
                            int offset = 0;
                            // Checks the cycle element by element against the frames that follow
                            // it. Every one of the cycleLength pairs must be equal.
                            while (true) {
                                if (offset >= cycleLength) {
                                    repeated = true;
                                    break;
                                } else if (!stackTraceElements[previous + offset].equals(stackTraceElements[index + offset])) {
                                    break;
                                } else {
                                    offset++;
                                }
                            }
                        }
                        if (repeated) {
                            cycleLength = index - previousIndex.intValue();
                            // Copies beyond maxRepeats are consumed but not written. For A B A B A
                            // B with limit 2: A and B are written, then at index 2 the cycle of
                            // length 2 is copied (count 2), and at index 4 the same cycle is
                            // skipped, giving A B A B.
                            if (repeatCount < maxRepeats) {
                                System.arraycopy(stackTraceElements, index, buffer, size, cycleLength);
                                size += cycleLength;
                                repeatCount++;
                            }
                            // Jumps past the whole cycle. Only the cycle's first frame gets its
                            // map index updated below; the other frames in the cycle keep older
                            // indexes.
                            lastIndex = index + cycleLength - 1;
                        }
                    }
                    if (!repeated) {
                        buffer[size] = stackTraceElements[index];
                        size++;
                        // A frame that does not repeat resets the count, so separate runs of the
                        // same cycle each get their own allowance.
                        repeatCount = 1;
                    }
                    // Keeping the latest index makes the next match measure the shortest cycle
                    // back.
                    hashMap.put(stackTraceElement, Integer.valueOf(index));
                    index = lastIndex + 1;
                }
                StackTraceElement[] result = new StackTraceElement[size];
                System.arraycopy(buffer, 0, result, 0, size);
                // If nothing was removed, the original array is returned rather than the copy.
                return size < stackTraceElements.length ? result : stackTraceElements;
        }
    }

    // Stores the first non-zero comparison result in field b.
    public b b(Object left, Object right, Comparator<?> comparator) {
        // Once a result is set this call does nothing, which is what lets chained calls keep the
        // first difference.
        if (this.b != 0) {
            return this;
        }
        // The same reference, including both being null, counts as equal and leaves b at 0.
        if (left == right) {
            return this;
        }
        // null orders before any non-null value: null against non-null gives -1, and the reverse
        // gives 1.
        if (left == null) {
            this.b = -1;
            return this;
        } else if (right == null) {
            this.b = 1;
            return this;
        } else if (left.getClass().isArray()) {
            c(left, right, comparator);
            return this;
        } else {
            // With no comparator, left must be Comparable or the cast throws ClassCastException.
            if (comparator == null) {
                this.b = ((Comparable) left).compareTo(right);
            } else {
                this.b = ((Comparator) comparator).compare(left, right);
            }
            return this;
        }
    }

    /**
     * A shorter array orders first whatever its contents. Arrays of equal length are compared
     * index by index until the first difference. For example, {1,5} against {1,7} gives 0 at index
     * 0 and -1 at index 1, so b becomes -1, while {9} against {1,2} gives -1 from the lengths
     * alone.
     */
    public void c(Object left, Object right, Comparator<?> comparator) {
        if (left instanceof long[]) {
            long[] leftValues = (long[]) left;
            long[] rightValues = (long[]) right;
            // Skipped when a result already exists, or when both sides are the same array.
            if (this.b == 0 && leftValues != rightValues) {
                if (leftValues.length != rightValues.length) {
                    this.b = leftValues.length < rightValues.length ? -1 : 1;
                    return;
                }
                for (int index = 0; index < leftValues.length && this.b == 0; index++) {
                    long leftValue = leftValues[index];
                    long rightValue = rightValues[index];
                    int current = this.b;
                    if (current != 0) {
                        return;
                    }
                    if (current == 0) {
                        // Long.compareTo yields only -1, 0 or 1.
                        this.b = Long.valueOf(leftValue).compareTo(Long.valueOf(rightValue));
                    }
                }
            }
        } else if (left instanceof int[]) {
            int[] leftValues = (int[]) left;
            int[] rightValues = (int[]) right;
            if (this.b == 0 && leftValues != rightValues) {
                if (leftValues.length != rightValues.length) {
                    this.b = leftValues.length < rightValues.length ? -1 : 1;
                    return;
                }
                for (int index = 0; index < leftValues.length && this.b == 0; index++) {
                    int leftValue = leftValues[index];
                    int rightValue = rightValues[index];
                    int current = this.b;
                    if (current != 0) {
                        return;
                    }
                    if (current == 0) {
                        this.b = Integer.valueOf(leftValue).compareTo(Integer.valueOf(rightValue));
                    }
                }
            }
        } else if (left instanceof short[]) {
            short[] leftValues = (short[]) left;
            short[] rightValues = (short[]) right;
            if (this.b == 0 && leftValues != rightValues) {
                if (leftValues.length != rightValues.length) {
                    this.b = leftValues.length < rightValues.length ? -1 : 1;
                    return;
                }
                for (int index = 0; index < leftValues.length && this.b == 0; index++) {
                    short leftValue = leftValues[index];
                    short rightValue = rightValues[index];
                    int current = this.b;
                    if (current != 0) {
                        return;
                    }
                    if (current == 0) {
                        // Short.compare returns the difference, so 5 against 2 stores 3. Callers
                        // should rely on the sign only.
                        this.b = Short.compare(leftValue, rightValue);
                    }
                }
            }
        } else if (left instanceof char[]) {
            char[] leftValues = (char[]) left;
            char[] rightValues = (char[]) right;
            if (this.b == 0 && leftValues != rightValues) {
                if (leftValues.length != rightValues.length) {
                    this.b = leftValues.length < rightValues.length ? -1 : 1;
                    return;
                }
                for (int index = 0; index < leftValues.length && this.b == 0; index++) {
                    char leftValue = leftValues[index];
                    char rightValue = rightValues[index];
                    int current = this.b;
                    if (current != 0) {
                        return;
                    }
                    if (current == 0) {
                        // Character.compareTo also returns the difference of the two char values,
                        // not just -1 or 1.
                        this.b = Character.valueOf(leftValue).compareTo(Character.valueOf(rightValue));
                    }
                }
            }
        } else if (left instanceof byte[]) {
            byte[] leftValues = (byte[]) left;
            byte[] rightValues = (byte[]) right;
            if (this.b == 0 && leftValues != rightValues) {
                if (leftValues.length != rightValues.length) {
                    this.b = leftValues.length < rightValues.length ? -1 : 1;
                    return;
                }
                for (int index = 0; index < leftValues.length && this.b == 0; index++) {
                    byte leftValue = leftValues[index];
                    byte rightValue = rightValues[index];
                    int current = this.b;
                    if (current != 0) {
                        return;
                    }
                    if (current == 0) {
                        // Byte.compareTo returns the difference too; for example, -1 against 1
                        // stores -2.
                        this.b = Byte.valueOf(leftValue).compareTo(Byte.valueOf(rightValue));
                    }
                }
            }
        } else if (left instanceof double[]) {
            double[] leftValues = (double[]) left;
            double[] rightValues = (double[]) right;
            if (this.b == 0 && leftValues != rightValues) {
                if (leftValues.length != rightValues.length) {
                    this.b = leftValues.length < rightValues.length ? -1 : 1;
                    return;
                }
                for (int index = 0; index < leftValues.length && this.b == 0; index++) {
                    double leftValue = leftValues[index];
                    double rightValue = rightValues[index];
                    int current = this.b;
                    if (current != 0) {
                        return;
                    }
                    if (current == 0) {
                        // Double.compareTo treats NaN as greater than every other value and -0.0
                        // as less than 0.0, unlike the primitive operators.
                        this.b = Double.valueOf(leftValue).compareTo(Double.valueOf(rightValue));
                    }
                }
            }
        } else if (left instanceof float[]) {
            float[] leftValues = (float[]) left;
            float[] rightValues = (float[]) right;
            if (this.b == 0 && leftValues != rightValues) {
                if (leftValues.length != rightValues.length) {
                    this.b = leftValues.length < rightValues.length ? -1 : 1;
                    return;
                }
                for (int index = 0; index < leftValues.length && this.b == 0; index++) {
                    float leftValue = leftValues[index];
                    float rightValue = rightValues[index];
                    int current = this.b;
                    if (current != 0) {
                        return;
                    }
                    if (current == 0) {
                        // Float.compareTo has the same NaN and signed-zero ordering as the double
                        // case.
                        this.b = Float.valueOf(leftValue).compareTo(Float.valueOf(rightValue));
                    }
                }
            }
        } else if (left instanceof boolean[]) {
            boolean[] leftValues = (boolean[]) left;
            boolean[] rightValues = (boolean[]) right;
            if (this.b == 0 && leftValues != rightValues) {
                if (leftValues.length != rightValues.length) {
                    this.b = leftValues.length < rightValues.length ? -1 : 1;
                    return;
                }
                for (int index = 0; index < leftValues.length && this.b == 0; index++) {
                    boolean leftValue = leftValues[index];
                    boolean rightValue = rightValues[index];
                    int current = this.b;
                    if (current != 0) {
                        return;
                    }
                    // false orders before true: left true against right false gives 1.
                    if (current == 0 && leftValue != rightValue) {
                        this.b = leftValue ? 1 : -1;
                    }
                }
            }
        } else {
            // Primitive arrays were all handled above, so any remaining array is a reference array
            // and can be cast to Object[]. Each element pair goes back through b, so nulls and
            // nested arrays are compared recursively with the same comparator.
            Object[] leftItems = (Object[]) left;
            Object[] rightItems = (Object[]) right;
            if (this.b == 0 && leftItems != rightItems) {
                if (leftItems.length != rightItems.length) {
                    this.b = leftItems.length < rightItems.length ? -1 : 1;
                    return;
                }
                // The loop ends at the first element pair that sets b.
                for (int index = 0; index < leftItems.length && this.b == 0; index++) {
                    b(leftItems[index], rightItems[index], comparator);
                }
            }
        }
    }
}
