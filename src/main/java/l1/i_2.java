package l1;

import android.util.Log;

import com.orhanobut.logger.LogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The printer: hands each message to its adapters.
 */
public final class i_2 {
    public final List<LogAdapter> b = new ArrayList<>();

    public void a(String message) {
        c(Log.DEBUG, message);
    }

    /**
     * Formats message with args and logs it through each adapter that is loggable at priority.
     */
    public void c(int priority, String message, Object... args) {
        String text = args.length == 0 ? message : String.format(message, args);
        for (LogAdapter adapter : b) {
            if (adapter.isLoggable(priority, null)) {
                adapter.log(priority, null, text);
            }
        }
    }
}
