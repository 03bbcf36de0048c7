package app.ui.keyboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import app.layout.ColumnMeasurePolicyFactory

/** A Column's measure policy, as compiled Column emissions ask for it with an explicit composer. */
object ColumnLayout {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        ColumnMeasurePolicyFactory.create(arrangement, alignment, composer)
}
