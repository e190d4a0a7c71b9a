package app.range;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Ints from first towards last by step. The last element is moved back onto the progression, so
 * stepping from first by step lands on it exactly. Example: 0..10 step 3 has last 9.
 */
public class IntProgression {
    public static final Companion Companion = new Companion(null);
    private final int first;
    private final int last;
    private final int step;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final IntProgression fromClosedRange(int rangeStart, int rangeEnd, int step) {
            return new IntProgression(rangeStart, rangeEnd, step);
        }
    }

    public IntProgression(int start, int endInclusive, int step) {
        this.first = start;
        this.last = lastElement(start, endInclusive, step);
        this.step = step;
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getLast() {
        return this.last;
    }

    public final int getStep() {
        return this.step;
    }

    public boolean isEmpty() {
        // Emptiness is judged against the adjusted last, not the end that was passed in.
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    // The greatest element not past end when ascending, the smallest when descending; end itself
    // when the progression is empty.
    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            // Ascending: end minus the gap past the last reachable value. Example: 0..10 step 3
            // gives 10 - (10 - 0) mod 3 = 9.
            return start >= end ? end : end - differenceModulo(end, start, step);
        }
        // Descending mirrors it. Example: 10 down to 0 step -3 gives 0 + (10 - 0) mod 3 = 1.
        return start <= end ? end : end + differenceModulo(start, end, -step);
    }

    // (a - b) mod c without overflow, always in 0..c-1.
    private static int differenceModulo(int a, int b, int c) {
        return mod(mod(a, c) - mod(b, c), c);
    }

    private static int mod(int a, int b) {
        // Java's % keeps the dividend's sign, so -7 % 3 is -1; adding b makes it 2.
        int rest = a % b;
        return rest >= 0 ? rest : rest + b;
    }
}
