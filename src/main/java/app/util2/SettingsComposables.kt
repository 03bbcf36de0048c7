/*
 * Builds a settings panel in Compose. showSettingsContent draws a header row with a title and a
 * close button, then a titled section whose body comes from MapLayersContent, which receives the
 * view state and every callback. showTitledSection and showIconCheckboxRow are reusable pieces:
 * the checkbox row merges its children into one accessibility node and toggles through a click
 * layer that spans the whole row. A Throwable extension attaches a suppressed exception, choosing
 * between a reflected method and the direct call according to the runtime version.
 */
package app.util2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.viewmodels.ViewState
import app.map.StopFilter
import travel.nornerio.app.usecase.customLocationFilters.CustomLocationFiltersUseCase
import app.dispatch4.MapLayersContent
import app.dispatch4.ToggleClickAction
import icons.IconProvider
import org.koin.compose.koinInject
import platform.JvmVersion
import reflect.SuppressedExceptions
import theme.checkboxColors
import vision.TextStyles

@Composable
fun showTitledSection(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier is extended with fillMaxWidth, so a section always spans the available
    // width.
    Column(modifier.fillMaxWidth()) {
        Text(
            title,
            color = colorResource(0x7f060352),
            style = TextStyles.title(),
        )

        Spacer(Modifier.height(12.dp))

        // Content runs in this Column's ColumnScope, so callers can use weight and align inside
        // it.
        content()
    }
}

@Composable
fun showIconCheckboxRow(
    modifier: Modifier = Modifier,
    icon: Painter,
    name: String,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The accessibility label is a formatted string with the row name as its argument.
    val description = stringResource(0x7f14008d, name)
    // Merging descendants lets a screen reader announce the icon, text and checkbox as one element
    // that carries the checked state.
    Box(
        Modifier.semantics(mergeDescendants = true) {
            contentDescription = description
            toggleableState = ToggleableState(checked)
        },
    ) {
        // Click target covering the whole row, only active while enabled
        var clickModifier = Modifier.matchParentSize().clip(RoundedCornerShape(4.dp))
        if (enabled) {
            // Tapping anywhere on the row reports the inverted value, so checked=true calls
            // onCheckedChange(false).
            clickModifier = clickModifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onCheckedChange(!checked) },
            )
        }
        // This layer is placed before the Row, so it sits beneath it, and the Checkbox still
        // handles its own taps.
        Box(clickModifier)

        Row(
            modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Disabled rows dim the icon and label to half opacity. The icon has no description
            // because the merged row label already covers it.
            Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.alpha(if (enabled) 1f else 0.5f),
                tint = colorResource(0x7f060352),
            )
            // Weight 1 makes the label take the leftover width, which pushes the checkbox to the
            // end of the row.
            Text(
                name,
                modifier = Modifier.weight(1f).alpha(if (enabled) 1f else 0.5f),
                color = colorResource(0x7f060355),
                style = TextStyles.body(),
            )
            Checkbox(checked, onCheckedChange, enabled = enabled, colors = checkboxColors())
        }
    }
}

@Composable
fun showSettingsContent(
    state: ViewState,
    iconProvider: IconProvider = koinInject(),
    onClose: () -> Unit,
    onAction: (Any?, Any?) -> Any?,
    onToggle: (StopFilter) -> Unit,
    onSelect: (CustomLocationFiltersUseCase.Filter) -> Unit,
    onReport: (Boolean) -> Unit,
) {
    Column(
        Modifier
            .background(colorResource(0x7f0603c7))
            .wrapContentHeight()
            .padding(vertical = 12.dp, horizontal = 16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.settings_title),
                modifier = Modifier.weight(1f),
                color = colorResource(0x7f060352),
                style = TextStyle(fontSize = 22.sp, fontFamily = FontFamily(Font(0x7f090006))),
            )
            // The string is read here because stringResource is composable and cannot be called
            // inside the semantics lambda.
            val buttonDescription = stringResource(0x7f140041)
            IconButton(
                onClick = onClose,
                modifier = Modifier.size(48.dp).semantics(mergeDescendants = true) {
                    contentDescription = buttonDescription
                },
            ) {
                // The description is null because the IconButton's semantics supply it.
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }

        Spacer(Modifier.height(24.dp))

        showTitledSection(
            title = stringResource(R.string.settings_section),
        ) {
            // The section's ColumnScope is passed as the receiver, so the layer content lays out
            // inside this column.
            MapLayersContent(state, onAction, onToggle, iconProvider, onSelect, onReport).invoke(this)
        }
    }
}

fun Throwable.addSuppressedException(
    exception: Throwable,
) {
    // Adding an exception to itself is skipped, since addSuppressed rejects self-suppression with
    // an IllegalArgumentException.
    if (this !== exception) {
        val version = JvmVersion.version
        // A version of 17 takes the reflected path, while 19 or an unknown version calls
        // addSuppressed directly. If the reflected method is null, nothing is added.
        if (version != null && version < 19) {
            // Older runtimes: add it through the reflected method
            SuppressedExceptions.addSuppressedMethod?.invoke(this, exception)
        } else {
            addSuppressed(exception)
        }
    }
}
