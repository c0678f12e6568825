package c0;

import com.orhanobut.logger.LogcatLogStrategy;

/**
 * The log strategy that writes to logcat.
 */
public class a_2 extends LogcatLogStrategy {
    /**
     * Returns true for null or empty text.
     */
    public static boolean g(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
