/*
 * Checks the factory pool. When the pool is empty, acquire makes a new object; otherwise it
 * returns a released one. Each object's tracker shows whether it sits in the pool. The second test
 * checks that the resetter runs on every release and that the tracker is set even when the full
 * pool refuses the object.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {
    static final class Item implements FactoryPools.Poolable {
        final PoolState.Tracker state = new PoolState.Tracker();

        @Override
        public PoolState.Tracker getState() {
            return state;
        }
    }

    @Test
    public void createsOnEmptyReusesReleasedAndTracksState() {
        // With capacity 1, one release leaves first in the pool, so the next acquire gets it back
        // and the acquire after that creates a new item.
        FactoryPools.FactoryPool<Item> pool = FactoryPools.create(1, Item::new);
        Item first = pool.acquire();
        assertFalse(first.state.released);
        assertTrue(pool.release(first));
        assertTrue(first.state.released);

        assertSame(first, pool.acquire());
        assertFalse(first.state.released);
        assertNotSame(first, pool.acquire());
    }

    @Test
    public void resetsAndMarksReleasedEvenWhenFull() {
        List<Item> reset = new ArrayList<>();
        FactoryPools.FactoryPool<Item> pool =
                new FactoryPools.FactoryPool<>(new Pools.SynchronizedPool<>(1), Item::new, reset::add);
        Item first = pool.acquire();
        Item second = pool.acquire();
        assertTrue(pool.release(first));
        // The single slot already holds first, so release returns false, yet second is still reset
        // and marked released.
        assertFalse(pool.release(second));
        assertTrue(second.state.released);
        assertEquals(List.of(first, second), reset);
    }
}
