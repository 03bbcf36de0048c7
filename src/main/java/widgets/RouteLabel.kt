package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.bodyTextStyle

/**
 * A route name on a rounded badge in the vehicle's branding colour, the text in its text colour
 * (dark grey on white when either is missing). An estimated (not timetabled) route is set in
 * italics.
 */
@Composable
fun RouteLabel(
    modifier: Modifier = Modifier,
    route: String,
    routeText: Int?,
    vehicleBrandingColours: Int?,
    isEstimated: Boolean
) {
    Text(
        route,
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(vehicleBrandingColours?.let { Color(it) } ?: Color.White)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = routeText?.let { Color(it) } ?: Color.DarkGray,
        style = bodyTextStyle().copy(
            fontWeight = FontWeight.Bold,
            fontStyle = if (isEstimated) FontStyle.Italic else FontStyle.Normal
        )
    )
}
