package app.pelmetor.lambdas

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import co.zenbevo.android.src.R

/**
 * The two token-tab contents that [ComposableLambdas] wraps besides [IconComposable]'s: ICON_CONTENT
 * is the mobile travel-token icon in the unselected toolbar text colour (IconComposable 1 is the same
 * icon selected), BUTTON_CONTENT the travel cards title in the selected toolbar text colour.
 */
enum class ButtonContentLambda : @Composable () -> Unit {
    ICON_CONTENT,
    BUTTON_CONTENT;

    @Composable
    override fun invoke() {
        when (this) {
            ICON_CONTENT -> Icon(painterResource(R.drawable.ic_traveltoken_mobile), null, tint = colorResource(R.color.colorToolbarText))
            BUTTON_CONTENT -> Text(stringResource(R.string.travel_tokens_title), color = colorResource(R.color.colorToolbarTextSelected))
        }
    }
}
