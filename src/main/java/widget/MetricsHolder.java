package widget;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The display metrics and the four corner radii that are measured in them.
 */
public final class MetricsHolder {
    public final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    public final float[] radii = new float[4];
}
