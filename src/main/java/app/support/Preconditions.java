package app.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A collection of assertions to avoid repetition when checking against some condition.
 */
public final class Preconditions {
  public static void checkNotNull(@Nullable Object reference) {
    // Only a null reference fails, and the fixed message does not name the argument.
    if (reference == null) {
      throw new NullPointerException("Argument must not be null");
    }
  }

  public static void checkArgument(@NonNull String message, boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException(message);
    }
  }
}
