package app.keys;

import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;

/**
 * The key a tracked work spec is kept under: its id and generation.
 */
public final class ToggleSwitch {
    private ToggleSwitch() {
    }

    public static WorkGenerationalId keyOf(WorkSpec spec) {
        return WorkSpecKt.generationalId(spec);
    }
}
