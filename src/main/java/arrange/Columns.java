/*
 * Builds a Column's measure policy from its vertical arrangement and horizontal alignment; it must
 * run during composition, because the policy is remembered in the given composer.
 */
package arrange;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** A Column's measure policy (Compose's remembered columnMeasurePolicy) with an explicit composer. */
public final class Columns {
    private Columns() {
    }

    public static MeasurePolicy measureRule(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer) {
        // The trailing 0 is Compose's empty changed-flags mask.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
    }
}
