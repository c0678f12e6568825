/*
 * Walks a progression whose last value is already on the step grid, yielding first, first + step
 * and so on. It stops once next equals last, because the walk relies on landing on last exactly.
 */
package app.range;

import java.util.NoSuchElementException;

import n1.h_2;

public final class IntProgressionIterator extends h_2 {
    public final int step;
    public final int last;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        // An empty progression starts with hasNext false and next set to last, so the first
        // nextInt call throws NoSuchElementException, as does any call after the end.
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        if (this.next == last) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }

            hasNext = false;
        } else {
            next += step;
        }

        return value;
    }
}
