/*
 * Static helpers for int and long min and max, and for building progressions. downTo, step and
 * until create their progression through IntProgression.Companion.fromClosedRange or the IntRange
 * constructor.
 */
package app.range;

import kotlin.jvm.internal.Intrinsics;

abstract class RangeUtilsKt extends Progression {
    public static int maxInt(int a, int b) {
        return a >= b ? a : b;
    }

    public static long maxLong(long a, long b) {
        return a >= b ? a : b;
    }

    public static int minInt(int a, int b) {
        return a <= b ? a : b;
    }

    public static long minLong(long a, long b) {
        return a <= b ? a : b;
    }

    public static IntProgression downTo(int from, int to) {
        return IntProgression.Companion.fromClosedRange(from, to, -1);
    }

    public static IntProgression step(IntProgression intProgression, int step) {
        Intrinsics.checkNotNullParameter(intProgression, "<this>");
        Progression.checkStepIsPositive(step > 0, step);
        int first = intProgression.getFirst();
        int last = intProgression.getLast();
        if (intProgression.getStep() <= 0) {
            // The original direction is kept. Example: downTo(10, 1) stepped by 3 gets step -3.
            step = -step;
        }
        return IntProgression.Companion.fromClosedRange(first, last, step);
    }

    public static IntRange until(int from, int to) {
        // Computing to - 1 would overflow at MIN_VALUE, so the shared empty range is returned
        // instead. Otherwise, for example, until(0, 3) is 0..2.
        if (to <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEmpty();
        }
        return new IntRange(from, to - 1);
    }
}
