package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

/** Utils class for ripple-related things. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RippleUtils {
  @VisibleForTesting public static final String TAG = RippleUtils.class.getSimpleName();

  public static final int[] ENABLED_PRESSED_STATE = new int[] {
          android.R.attr.state_enabled,
          android.R.attr.state_pressed
  };

  /**
   * Returns the given list unchanged, logging a warning on API 27 and lower when its default color
   * is transparent but its enabled and pressed color is not. A null list becomes a transparent one.
   */
  @NonNull
  public static ColorStateList sanitizeColorStateList(@Nullable ColorStateList color) {
    if (color != null) {
      // The warning text says the default color finishes ripple animations on these versions. A
      // mismatch only logs, and the list is still returned as given.
      if (Build.VERSION.SDK_INT <= 27 && Color.alpha(color.getDefaultColor()) == 0) {
        // A list with no entry for enabled and pressed yields the transparent fallback, so it logs
        // nothing.
        if (Color.alpha(color.getColorForState(ENABLED_PRESSED_STATE, Color.TRANSPARENT)) != 0) {
          Log.w(
                  TAG,
                  "Use a non-transparent color for the default color as it will be used to finish"
                          + " ripple animations.");
        }
      }
      return color;
    }
    // Null becomes a transparent list, so callers never receive null.
    return ColorStateList.valueOf(Color.TRANSPARENT);
  }

  /**
   * Returns {@code true} if state matches both enabled, and pressed, focused, or hovered, or
   * {@code false} otherwise.
   */
  public static boolean isEnabledAndInteractive(@NonNull int[] stateSet) {
    boolean pressedFocusedOrHoveredStateFound = false;
    boolean enabledFound = false;
    // The order of states does not matter and other states are ignored. {enabled, focused} gives
    // true, while {pressed} alone gives false.
    for (int state : stateSet) {
      if (state == android.R.attr.state_enabled) {
        enabledFound = true;
      } else if (state == android.R.attr.state_focused
              || state == android.R.attr.state_pressed
              || state == android.R.attr.state_hovered) {
        pressedFocusedOrHoveredStateFound = true;
      }
    }
    return pressedFocusedOrHoveredStateFound && enabledFound;
  }
}
