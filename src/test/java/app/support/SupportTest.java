/*
 * Checks three support pieces: the multi-class key as a map key, the preconditions helpers, and
 * several Util rules. These include the main-thread check, run both from the test thread and from
 * a second thread.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    @Test
    public void multiClassKeyFindsMapEntriesWithOrWithoutThirdClass() {
        Map<MultiClassKey, String> map = new HashMap<>();
        // A key with a null third class and a key with Long.class are distinct entries, and a
        // fresh equal key finds each one, so equals and hashCode treat the third class, null
        // included, as part of the key.
        map.put(new MultiClassKey(String.class, Integer.class, null), "two");
        map.put(new MultiClassKey(String.class, Integer.class, Long.class), "three");
        assertEquals("two", map.get(new MultiClassKey(String.class, Integer.class, null)));
        assertEquals("three", map.get(new MultiClassKey(String.class, Integer.class, Long.class)));
        // Order counts: swapping the first two classes gives an unequal key.
        assertNotEquals(new MultiClassKey(String.class, Integer.class, null),
                new MultiClassKey(Integer.class, String.class, null));
    }

    @Test
    public void preconditionsThrowOnlyOnFailure() {
        Preconditions.checkNotNull("x");
        // A passing check throws nothing, so its message is never used.
        Preconditions.checkArgument("unused", true);
        assertThrows(NullPointerException.class, () -> Preconditions.checkNotNull(null));
        // The failed argument check throws with the given text as its message.
        assertEquals("bad", assertThrows(IllegalArgumentException.class,
                () -> Preconditions.checkArgument("bad", false)).getMessage());
    }

    @Test
    public void utilRules() throws Exception {
        assertTrue(Util.areBothPositive(5, Integer.MIN_VALUE));
        assertFalse(Util.areBothPositive(5, 0));
        // The null in the set is dropped when it is copied to a list.
        assertEquals(List.of("a"), Util.toNonNullList(new HashSet<>(Arrays.asList("a", null))));

        // Under Robolectric the test runs on the main looper's thread, so this call passes.
        Util.checkMainThread();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // The second thread is not the main thread, so the check throws there. The catch saves the
        // exception, because an exception thrown on another thread would not fail the test.
        Thread other = new Thread(() -> {
            try {
                Util.checkMainThread();
            } catch (IllegalArgumentException e) {
                failure.set(e);
            }
        });
        other.start();
        // join waits for the thread to end, so failure is already set when it is read.
        other.join();
        assertTrue(failure.get() instanceof IllegalArgumentException);
    }
}
