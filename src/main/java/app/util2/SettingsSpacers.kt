package app.util2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.Composer
import app.compose.util.ComposeUtils

/**
 * The gaps before and after the settings sections: a Spacer [spacing] dp high, as compiled
 * content lambdas call it (with the composer and its changed flags).
 */
object SettingsSpacers {

    @JvmStatic
    fun leading(spacing: Float, composer: Composer, changedFlags: Int) {
        val body: @Composable () -> Unit = { Spacer(Modifier.height(spacing.dp)) }
        ComposeUtils.rememberComposableLambda(composer, 0x51e7a1, body).invoke(composer, changedFlags)
    }

    @JvmStatic
    fun trailing(spacing: Float, composer: Composer, changedFlags: Int) {
        val body: @Composable () -> Unit = { Spacer(Modifier.height(spacing.dp)) }
        ComposeUtils.rememberComposableLambda(composer, 0x51e7a2, body).invoke(composer, changedFlags)
    }
}
