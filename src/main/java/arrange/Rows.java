/*
 * Builds a Row's measure policy from its horizontal arrangement and vertical alignment; it must
 * run during composition, because the policy is remembered in the given composer.
 */
package arrange;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** A Row's measure policy (Compose's remembered rowMeasurePolicy) with an explicit composer. */
public final class Rows {
    private Rows() {
    }

    public static MeasurePolicy measureRule(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer) {
        // The trailing 0 is the empty changed-flags mask.
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, 0);
    }
}
