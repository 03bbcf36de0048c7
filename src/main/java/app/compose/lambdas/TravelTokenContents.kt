package app.compose.lambdas

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.Composer
import app.compose.util.ComposeUtils
import travel.nornerio.app.activities.pelmetor.composable.TravelTokenContentLambda

/**
 * The travel tokens screen's content ([TravelTokenContentLambda.Content]) as the box content of
 * its progress bar, remembered under [key] in [composer] (Compose's composableLambda).
 */
fun rememberTravelTokenContent(composer: Composer, key: Int, content: TravelTokenContentLambda): ComposableLambda {
    val body: @Composable BoxScope.() -> Unit = { content.Content() }
    return ComposeUtils.rememberComposableLambda(composer, key, body)
}
