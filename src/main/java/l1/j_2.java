package l1;

import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * The boxed format, with the method lines, thread info, log strategy and tag of its builder.
 */
public final class j_2 implements FormatStrategy {
    private final FormatStrategy strategy;

    public j_2(a_2 builder) {
        strategy = PrettyFormatStrategy.newBuilder()
                .methodCount(builder.a)
                .methodOffset(builder.b)
                .showThreadInfo(builder.c)
                .logStrategy(builder.d)
                .tag(builder.e)
                .build();
    }

    @Override
    public void log(int priority, String tag, String message) {
        strategy.log(priority, tag, message);
    }

    public static final class a_2 {
        /** Method count. */
        public int a = 2;
        /** Method offset. */
        public int b;
        /** Show thread info. */
        public boolean c = true;
        /** Log strategy; null writes to logcat. */
        public LogStrategy d;
        /** Tag. */
        public String e = "PRETTY_LOGGER";
    }
}
