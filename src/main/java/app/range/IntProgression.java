/*
 * Holds an arithmetic progression of ints from start toward last by step, with last moved inward
 * onto the grid of values start + k * step so that iteration ends exactly on it. The constructor
 * rejects a zero step and Integer.MIN_VALUE, whose negation would overflow, then fixes last before
 * storing the fields. iterator hands the three stored fields to IntProgressionIterator, which does
 * the walking.
 */
package app.range;

import java.util.Iterator;

public class IntProgression implements Iterable<Integer>
{
    public final int start, last, step;
    public IntProgression(int start, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        } else {
            this.start = start;
            // Move the last element onto the step grid that starts at start.
            if (step > 0) {
                // When start is not below last, last is kept as given: equal bounds need no move,
                // and start above last is an empty progression.
                if (start < last) {
                    // Each remainder is turned into a floor modulo: Java's % keeps the sign of the
                    // dividend, so a negative remainder gets step added to land in 0..step-1.
                    int lastRemainder = last % step;
                    int lastMod;
                    if (lastRemainder < 0) {
                        lastMod = lastRemainder + step;
                    } else {
                        lastMod = lastRemainder;
                    }

                    int startRemainder = start % step;
                    int startMod;
                    if (startRemainder < 0) {
                        startMod = startRemainder + step;
                    } else {
                        startMod = startRemainder;
                    }

                    int diffRemainder = (lastMod - startMod) % step;
                    int diffMod;
                    if (diffRemainder < 0) {
                        diffMod = diffRemainder + step;
                    } else {
                        diffMod = diffRemainder;
                    }

                    // Example: start 1, last 10, step 4 gives lastMod 2, startMod 1 and diffMod 1,
                    // so last becomes 9, the final value of 1, 5, 9.
                    last -= diffMod;
                }
            } else {
                if (step >= 0) {
                    throw new IllegalArgumentException("Step is zero.");
                }

                // Mirror case for negative steps, where last is raised to the nearest grid value.
                // Example: start 10, last 1, step -4 gives negatedStep 4, startMod 2, lastMod 1
                // and diff 1, so last becomes 2, the final value of 10, 6, 2.
                if (start > last) {
                    // Negation cannot overflow here because Integer.MIN_VALUE was rejected above.
                    int negatedStep = -step;
                    int startRemainder = start % negatedStep;
                    int startMod;
                    if (startRemainder < 0) {
                        startMod = startRemainder + negatedStep;
                    } else {
                        startMod = startRemainder;
                    }

                    int lastRemainder = last % negatedStep;
                    int lastMod;
                    if (lastRemainder < 0) {
                        lastMod = lastRemainder + negatedStep;
                    } else {
                        lastMod = lastRemainder;
                    }

                    int diff = (startMod - lastMod) % negatedStep;
                    if (diff < 0) {
                        diff += negatedStep;
                    }

                    last += diff;
                }
            }

            this.last = last;
            this.step = step;
        }
    }

    @Override
    public final Iterator iterator() {
        return new IntProgressionIterator(start, last, step);
    }

}
