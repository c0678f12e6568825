package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class FactoryPools {

  @SuppressWarnings("unchecked")
  @NonNull
  public static <T> FactoryPool<T> create(int size, @NonNull Factory<T> factory) {
    // The cast lets the single Object resetter serve any T, because it never touches the object.
    // SynchronizedPool allows acquire and release from several threads.
    return new FactoryPool<>(
        new Pools.SynchronizedPool<T>(size),
        factory,
        (Resetter<T>) NO_OP_RESETTER
    );
  }

  public static final class FactoryPool<T> implements Pools.Pool<T> {

    public final Factory<T> factory;
    public final Resetter<T> resetter;
    public final Pools.Pool<T> pool;

    public FactoryPool(@NonNull Pools.SynchronizedPool<T> pool, @NonNull Factory<T> factory,
                @NonNull Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      // acquire never returns null. When the pool is empty a new instance is made, so size caps
      // only the instances kept, not the instances created.
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }
      // The flag is cleared on every acquire, whether the instance is fresh or reused.
      if (result instanceof Poolable) {
        ((Poolable) result).getState().released = false;
      }
      return result;
    }

    @Override
    public boolean release(@NonNull T instance) {
      if (instance instanceof Poolable) {
        ((Poolable) instance).getState().released = true;
      }
      // The instance is marked released and reset even when the pool is full and pool.release
      // returns false.
      resetter.reset(instance);
      return pool.release(instance);
    }
  }

  public static final Resetter<Object> NO_OP_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
          // Do nothing.
        }
      };

  /**
   * Implement this interface to allow individual objects to be reused once returned to the pool.
   */
  public interface Poolable {
    /**
     * Returns the state object that marks this instance as released or in use.
     */
    @NonNull
    PoolState.Tracker getState();
  }


  public interface Resetter<T> {
    /**
     * Resets the object to be put inside a {@link Pools.Pool}.
     *
     * @param object The object to be reset before it is added to the pool.
     */
    void reset(@NonNull T object);
  }


  public interface Factory<T> {
    /**
     * Create a new instance of the object.
     */
    T create();
  }

  private static final String TAG = "FactoryPools";
}
