package modifiers

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

/** Takes an equal share of the column's free space (weight 1), as spacers around centred content do. */
fun ColumnScope.fillWeightElement(): Modifier = Modifier.weight(1f)
