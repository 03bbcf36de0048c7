/*
 * Holds two fixed button-row slots for Compose, each a single Text in the body text style.
 * labelled shows the next-step string in the primary border-text colour, while plain shows the
 * reserve-ticket string with no colour of its own.
 */
package compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import app.util2.getString
import travel.nornerio.app.R
import vision.TextStyles
import app.util2.ColorResolver
import app.util2.SerialUtils

object ButtonContent {
    val labelled: @Composable RowScope.() -> Unit = {
        Text(
            text = getString(R.string.btn_auth2_next),
            color = colorResource(R.color.vision_pro_btn_border_text_primary),
            style = TextStyles.bodyStyle()
        )
    }

    val plain: @Composable RowScope.() -> Unit = {
        Text(
            text = getString(R.string.reserve_my_ticket),
            style = TextStyles.bodyStyle()
        )
    }
}
