package app.support;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Set;

public final class Util {
  public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

  public static final char[] tempChars = new char[64];

  @Nullable public static volatile Handler mainHandler;

  /**
   * Throws an exception if called from any thread other than the main thread.
   */
  public static void checkMainThread() {
    // Loopers are compared by identity, so a thread with no looper gets null here and also fails.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      return;
    } else {
      throw new IllegalArgumentException("You must call this method on the main thread");
    }
  }

  public static boolean objectsEqual(@Nullable Object a, @Nullable Object b) {
    // Two nulls are equal, and a null never equals a non-null value.
    return a == null ? b == null : a.equals(b);
  }

  /**
   * Returns the in memory size of the given {@link android.graphics.Bitmap} in bytes.
   */
  @TargetApi(Build.VERSION_CODES.KITKAT)
  public static int getBitmapSize(@NonNull Bitmap bitmap) {
    if (bitmap.isRecycled()) {
      String message = "Cannot obtain size for recycled Bitmap: " + bitmap + "[" + bitmap.getWidth()
          + "x" + bitmap.getHeight() + "] " + bitmap.getConfig();
      throw new IllegalStateException(message);
    }

    try {
      // The allocation count can exceed height times row bytes when a reused bitmap keeps a larger
      // buffer.
      return bitmap.getAllocationByteCount();
    } catch (NullPointerException e) {
      // Fall back to the number of bytes used by the pixel rows.
      return bitmap.getHeight() * bitmap.getRowBytes();
    }
  }

  @NonNull
  public static ArrayList toNonNullList(@NonNull Set set) {
    ArrayList result = new ArrayList<>(set.size());
    for (Object o : set) {
      // Null elements are dropped, so the result can be shorter than the set.
      if (o != null) {
        result.add(o);
      }
    }

    return result;
  }

  /**
   * Returns true if each of the two values is positive or equal to {@link Integer#MIN_VALUE}.
   */
  public static boolean areBothPositive(int a, int b) {
    // Zero and negatives other than Integer.MIN_VALUE fail: (5, Integer.MIN_VALUE) gives true,
    // while (5, 0) gives false.
    return (a > 0 || a == Integer.MIN_VALUE)
        && (b > 0 || b == Integer.MIN_VALUE);
  }

  /**
   * Returns a shared {@link android.os.Handler} for posting to the main thread, creating it on
   * first use.
   */
  public static Handler getMainHandler() {
    // The field is volatile, so a handler created inside the lock is visible to threads that skip
    // the lock on the fast path.
    if (mainHandler == null) {
      synchronized (Util.class) {
        if (mainHandler == null) {
          mainHandler = new Handler(Looper.getMainLooper());
        }
      }
    }
    return mainHandler;
  }


  public static int appendHash(int result, @Nullable Object o) {
    // This uses the same multiply-by-31 scheme as MultiClassKey.hashCode, and a null adds 0.
    return result * 31 + (o == null ? 0 : o.hashCode());
  }

  public static int appendHashBoolean(int result, boolean incoming) {
    return result * 31 + (incoming ? 1 : 0);
  }
}
