package controls

import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A switch showing [checked]; toggling it runs [onClick] (the owner flips the state). */
@Composable
fun toggleSwitch(modifier: Modifier, checked: Boolean, onClick: () -> Unit) {
    Switch(checked = checked, onCheckedChange = { onClick() }, modifier = modifier)
}

/**
 * [toggleSwitch] as its restart lambda (ralvalix.MixedScreenLambda) calls it: with the composer
 * and the changed flags handed over explicitly, through app.compose.RestartCalls (Java).
 */
@JvmName("toggleSwitchWithComposer")
fun toggleSwitch(
    modifier: Modifier,
    checked: Boolean,
    onClick: () -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val content: @Composable () -> Unit = { toggleSwitch(modifier, checked, onClick) }
    app.compose.RestartCalls.content(content, composer, changed)
}
