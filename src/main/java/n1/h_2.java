package n1;

import java.util.Iterator;

/**
 * An iterator over ints: next() boxes what nextInt() returns.
 */
public abstract class h_2 implements Iterator<Integer> {
    @Override
    public final Integer next() {
        return nextInt();
    }

    public abstract int nextInt();
}
