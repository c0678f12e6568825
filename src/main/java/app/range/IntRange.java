/*
 * An IntProgression with step 1, where last is the inclusive end and a start above last means the
 * range is empty. equals and hashCode treat all empty ranges as one value.
 */
package app.range;

public final class IntRange extends IntProgression implements a_2
{
    /**
     * 1..0 is empty because its start exceeds its end.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public Comparable getEndInclusive() {
        return last;
    }

    @Override
    public Comparable getStart() {
        return start;
    }

    public boolean isEmpty() {
        return start > last;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Any two empty ranges are equal whatever their bounds; for example, 5..2 equals 1..0.
            if (this.isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            } else {
                IntRange that = (IntRange) other;
                if (this.start != that.start) {
                    return false;
                } else if (this.last != that.last) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, which matches the rule in equals. Example: 2..3 hashes
        // to 2 * 31 + 3 = 65.
        return this.isEmpty() ? -1 : this.start * 31 + this.last;
    }

    @Override
    public String toString() {
        return start + ".." + last;
    }

}
