package l1;

/**
 * Holds the app's printer.
 */
public final class h_2 {
    public static final i_2 a = new i_2();
}
