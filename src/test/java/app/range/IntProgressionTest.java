/*
 * Checks the int progression and range types. Iteration follows the step from the start and stops
 * at the last grid value that does not pass the end. Bounds that run against the step give no
 * elements, and a step of 0 or Integer.MIN_VALUE is rejected. Ranges compare by their bounds, and
 * all empty ranges are equal.
 */
package app.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class IntProgressionTest {
    private static List<Integer> list(Iterable<Integer> progression) {
        List<Integer> values = new ArrayList<>();
        progression.forEach(values::add);
        return values;
    }

    @Test
    public void iteratesOnTheStepGrid() {
        assertEquals(List.of(1, 4, 7, 10), list(new IntProgression(1, 10, 3)));
        // From 1 by 3 the grid is 1, 4, 7, 10, so the last value not past 9 is 7, not 9.
        assertEquals(7, new IntProgression(1, 9, 3).last);
        assertEquals(List.of(10, 7, 4), list(new IntProgression(10, 2, -3)));
        assertEquals(List.of(-5, -3, -1), list(new IntProgression(-5, 0, 2)));
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(1, 2, 0));
        // Integer.MIN_VALUE is refused as well as 0; in int arithmetic its negation overflows back
        // to itself.
        assertThrows(IllegalArgumentException.class,
                () -> new IntProgression(1, 2, Integer.MIN_VALUE));
    }

    @Test
    public void emptyProgressionHasNoElements() {
        // Start 5 is above end 1 while the step is positive, so there is nothing to visit, and
        // next throws NoSuchElementException.
        Iterator<Integer> empty = new IntProgression(5, 1, 1).iterator();
        assertFalse(empty.hasNext());
        assertThrows(NoSuchElementException.class, empty::next);
        assertEquals(List.of(), list(new IntProgression(1, 5, -1)));
    }

    @Test
    public void rangesCompareByBoundsAndEmptyRangesAreEqual() {
        assertEquals(new IntRange(1, 3), new IntRange(1, 3));
        assertEquals(new IntRange(1, 3).hashCode(), new IntRange(1, 3).hashCode());
        assertNotEquals(new IntRange(1, 3), new IntRange(1, 4));
        assertEquals(IntRange.EMPTY, new IntRange(5, 2));
        // An empty range hashes to -1 whatever its bounds, which keeps hashCode consistent with
        // its equality to EMPTY.
        assertEquals(-1, new IntRange(5, 2).hashCode());
        assertEquals("1..3", new IntRange(1, 3).toString());
    }
}
