/*
 * Yields an arithmetic progression of ints from first toward last by step, including last. The
 * constructor decides emptiness from the sign of step. Iteration ends only when a yielded value
 * equals last, so last must be reachable from first in whole steps.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    private final int last;
    private int next;
    private boolean hasNextValue;
    private final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasElements = true;
        if (step > 0) {
            if (first > last) {
                hasElements = false;
            }
        } else if (first < last) {
            hasElements = false;
        }
        this.hasNextValue = hasElements;
        this.next = hasElements ? first : last;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Example: 1 to 5 with step 2 yields 1, 3, 5. At 5 the flag is cleared instead of adding
        // step, which avoids overflow when last is at an int limit.
        if (value != this.last) {
            this.next = this.step + value;
        } else {
            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            }
            this.hasNextValue = false;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextValue;
    }
}
