/*
 * A closed int range with step 1, built on IntProgression, where first greater than last means
 * empty. All empty ranges compare equal and hash to -1, so they act as one value, and the shared
 * instance 1..0 is returned by getEmpty, both directly and through Companion.
 */
package app.range;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntRange extends IntProgression {
    private static final IntRange EMPTY = new IntRange(1, 0);
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final IntRange getEmpty() {
            return IntRange.getEmpty();
        }
    }

    public IntRange(int first, int last) {
        super(first, last, 1);
    }

    public static final IntRange getEmpty() {
        return EMPTY;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            if (isEmpty() && ((IntRange) obj).isEmpty()) {
                return true;
            }
            IntRange intRange = (IntRange) obj;
            if (getFirst() == intRange.getFirst() && getLast() == intRange.getLast()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Example: 2..5 hashes to 2*31+5 = 67.
        return (getFirst() * 31) + getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public String toString() {
        // The bounds are printed even for an empty range, so the empty instance shows as 1..0.
        return getFirst() + ".." + getLast();
    }
}
