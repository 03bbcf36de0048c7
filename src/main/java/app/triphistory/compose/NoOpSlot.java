/*
 * Two separate instances of a ButtonComponents subclass with no members of its own. They behave
 * the same, but INSTANCE_A and INSTANCE_B are distinct objects, so an identity check tells them
 * apart.
 */
package app.triphistory.compose;

import app.util2.ButtonComponents;

public final class NoOpSlot extends ButtonComponents {
    public static final NoOpSlot INSTANCE_A;
    public static final NoOpSlot INSTANCE_B;

    static {
        NoOpSlot noOpSlot = new NoOpSlot();
        INSTANCE_A = noOpSlot;
        NoOpSlot noOpSlot2 = new NoOpSlot();
        INSTANCE_B = noOpSlot2;
    }
}
