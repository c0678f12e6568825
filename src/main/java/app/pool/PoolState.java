package app.pool;

/**
 * The pool state of a {@link FactoryPools.Poolable} object.
 */
public final class PoolState {
  public static final class Tracker {
    /** True while the object is back in its pool, false while it is in use. */
    public boolean released;
  }
}
