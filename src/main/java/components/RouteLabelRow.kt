package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.zenbevo.android.lib.trips.models.PassengerTripRouteModel

/**
 * A trip route's label: its name on the route's colour (in its text colour), then its destination;
 * dimmed to half when [disabled]. Colours are the route's "#RRGGBB" strings; an absent or
 * unreadable one leaves the default.
 */
@Composable
fun RouteLabelRow(modifier: Modifier, route: PassengerTripRouteModel, disabled: Boolean) {
    Row(if (disabled) modifier.alpha(0.5f) else modifier, verticalAlignment = Alignment.CenterVertically) {
        val background = route.color?.let { extensions.rememberColor(it) } ?: Color.Gray
        Text(
            route.name,
            Modifier.background(background, RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
            color = route.textColor?.let { extensions.rememberColor(it) } ?: Color.White
        )
        route.destination?.let { Text(it, Modifier.padding(start = 8.dp)) }
    }
}

/**
 * [RouteLabelRow] as its restart lambda (ralvalix.MixedScreenLambda) calls it: with the composer
 * and the changed flags handed over explicitly, through app.compose.RestartCalls (Java).
 */
@JvmName("RouteLabelRowWithComposer")
fun RouteLabelRow(
    modifier: Modifier,
    route: PassengerTripRouteModel,
    disabled: Boolean,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val content: @Composable () -> Unit = { RouteLabelRow(modifier, route, disabled) }
    app.compose.RestartCalls.content(content, composer, changed)
}
