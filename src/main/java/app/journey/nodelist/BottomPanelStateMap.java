package app.journey.nodelist;

import travel.ticketless.app.ui.panel.BottomPanelFragment;

public abstract class BottomPanelStateMap {
    public static final int[] $SwitchMap$travel$nornerio$app$ui$panel$BottomPanelFragment$State;

    static {
        // Sized from the enum at runtime, so indexing by ordinal stays in range.
        int[] map = new int[BottomPanelFragment.State.values().length];
        try {
            // Expanded is the first constant of the enum.
            BottomPanelFragment.State state = BottomPanelFragment.State.Expanded;
            // Slot 0 holds case label 1; every other slot stays 0, which matches no case label.
            map[0] = 1;
        } catch (NoSuchFieldError e) {
            // The constant is missing from this version of the enum.
        }
        $SwitchMap$travel$nornerio$app$ui$panel$BottomPanelFragment$State = map;
    }
}
