/*
 * Key made of two required classes and an optional third, compared by value so that keys with
 * equal classes match in a map. The fields are public and mutable, and the no-argument constructor
 * leaves them null, so first and second must be set before equals or hashCode is called, because
 * both dereference them.
 */
package app.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A class for use in maps when a get call requires a query object with multiple classes.
 */
public final class MultiClassKey {
  /**
   * Changing a field of a key already stored in a hash map changes its hash, so the map may no
   * longer find it.
   */
  public Class<?> first;
  public Class<?> second;
  public Class<?> third;

  /** Constructor for easy multi-object keys. */
  public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public MultiClassKey() {}

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || MultiClassKey.class != o.getClass()) {
      return false;
    }

    MultiClassKey that = (MultiClassKey) o;

    if (!first.equals(that.first)) return false;
    if (!second.equals(that.second)) return false;
    // third may be null on either side; objectsEqual treats two nulls as equal.
    return Util.objectsEqual(this.third, that.third);
  }

  @Override
  public int hashCode() {
    int result = first.hashCode();
    result = 31 * result + second.hashCode();
    // A null third adds 0, so the hash becomes 31 * (31 * first.hashCode() + second.hashCode()).
    result = 31 * result + (third != null ? third.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text leaves out third, so keys that differ only in third print the same.
    return "MultiClassKey{" + "first=" + first + ", second=" + second + '}';
  }
}
