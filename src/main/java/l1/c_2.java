package l1;

import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.FormatStrategy;

/**
 * The adapter that logs to a CSV file, in the CSV format unless given another.
 */
public class c_2 extends DiskLogAdapter {
    public c_2() {
    }

    public c_2(FormatStrategy strategy) {
        super(strategy);
    }
}
