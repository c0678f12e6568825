/*
 * Wraps the logger library's CSV format, built once in the constructor with the tag of the nested
 * builder, and forwards each log call to it unchanged; the builder's tag defaults to
 * PRETTY_LOGGER, and a() builds the format.
 */
package l1;

import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.FormatStrategy;

/**
 * The CSV format, with the tag of its builder.
 */
public final class b_2 implements FormatStrategy {
    private final FormatStrategy strategy;

    b_2(a_2 builder) {
        strategy = CsvFormatStrategy.newBuilder().tag(builder.d).build();
    }

    @Override
    public void log(int priority, String tag, String message) {
        strategy.log(priority, tag, message);
    }

    public static final class a_2 {
        /** Tag. */
        public String d = "PRETTY_LOGGER";

        public b_2 a() {
            return new b_2(this);
        }
    }
}
