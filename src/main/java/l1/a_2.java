package l1;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

/**
 * The adapter that logs to logcat, in the boxed format unless given another.
 */
public class a_2 extends AndroidLogAdapter {
    public a_2() {
    }

    public a_2(FormatStrategy strategy) {
        super(strategy);
    }

    /**
     * A hook for subclasses; the adapter itself does nothing here.
     */
    public void b() {
    }
}
