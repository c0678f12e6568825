/*
 * Subclass of l1.a_2 built from a j_2 configuration, with b overridden to do nothing.
 */
package app.spin;

import l1.j_2;

public final class TaggedLogTree extends l1.a_2 {
    public TaggedLogTree(j_2 strategy) {
        super(strategy);
    }

    @Override
    public final void b() {
    }
}
