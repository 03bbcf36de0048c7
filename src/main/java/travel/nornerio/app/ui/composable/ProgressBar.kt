package travel.nornerio.app.ui.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The ticketless ProgressBar (travel.ticketless.app.ui.composable.ProgressBar: [content] with the
 * progress bar over it while [loading]) as compiled content lambdas call it: with their
 * [composer], changed flags and default mask (bit 0 the modifier, bit 2 [max]).
 */
fun ProgressBar(
    modifier: Modifier?,
    loading: Boolean,
    max: Int,
    content: Any,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = ProgressBarCalls.progressBar(modifier, loading, max, content, composer, changed, defaults)
