package alertui

import alerts4.ActionCoordinator
import alerts4.AlertsViewModel
import alerts4.AlertsViewState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.charlex.compose.RevealDirection
import de.charlex.compose.RevealState
import de.charlex.compose.RevealSwipe
import de.charlex.compose.RevealValue
import handlers.AlertHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import travel.nornerio.app.R
import travel.ticketless.app.activities.alerts.AlertsContract

// Composables of the alerts screen without value-class parameters (colours as packed Long values,
// dp as Float), so that AlertBridges (Java) can call them by their compiled signatures for the
// decompiled alert composables, which hold the composer themselves.

/** Material's Text; [color] counts only when [colorGiven], [style] null is the local text style. */
@Composable
fun AlertText(
    text: String,
    modifier: Modifier,
    color: Long,
    colorGiven: Boolean,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    style: TextStyle?,
) {
    Text(
        text,
        modifier,
        color = if (colorGiven) Color(color.toULong()) else Color.Unspecified,
        overflow = when (overflow) {
            2 -> TextOverflow.Ellipsis
            3 -> TextOverflow.Visible
            else -> TextOverflow.Clip
        },
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        style = style ?: LocalTextStyle.current,
    )
}

/** Material's Icon of [painter]; [tint] counts only when [tintGiven], else the local content colour. */
@Composable
fun AlertIcon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long, tintGiven: Boolean) {
    Icon(
        painter,
        contentDescription,
        modifier,
        if (tintGiven) Color(tint.toULong()) else LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    )
}

/**
 * Material's Divider: [color] counts only when [colorGiven] (else Material's onSurface at 12%),
 * [thickness] and [startIndent] in dp.
 */
@Composable
fun AlertDivider(modifier: Modifier, color: Long, colorGiven: Boolean, thickness: Float, startIndent: Float) {
    Divider(
        modifier,
        if (colorGiven) Color(color.toULong()) else MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
        thickness.dp,
        startIndent.dp,
    )
}

/** RevealSwipe (stubs/) with its width in dp and its card colours as packed values. */
@Composable
fun AlertRevealSwipe(
    modifier: Modifier,
    shape: Shape,
    maxRevealDp: Float,
    directions: Set<RevealDirection>,
    backgroundCardStartColor: Long,
    backgroundCardEndColor: Long,
    state: RevealState,
    hiddenContentStart: @Composable RowScope.() -> Unit,
    hiddenContentEnd: @Composable RowScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    RevealSwipe(
        modifier = modifier,
        shape = shape,
        maxRevealDp = maxRevealDp.dp,
        directions = directions,
        backgroundCardStartColor = Color(backgroundCardStartColor.toULong()),
        backgroundCardEndColor = Color(backgroundCardEndColor.toULong()),
        state = state,
        hiddenContentStart = hiddenContentStart,
        hiddenContentEnd = hiddenContentEnd,
        content = content,
    )
}

/**
 * The hide button an alert row reveals: it closes the row in [scope] (without waiting for the
 * animation) and hands [alert] to [handler], which hides it.
 */
@Composable
fun AlertHideAction(scope: CoroutineScope?, handler: AlertHandler?, alert: AlertsContract.Model.Alert, revealState: RevealState) {
    IconButton(onClick = {
        scope?.launch { revealState.animateTo(RevealValue.Default) }
        handler?.invoke(alert)
    }) {
        Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.alerts_hide))
    }
}

/**
 * An alert row's content: its title, its dates (start, and end when it has one, in
 * MEDIUM_DATE_FORMATTER's form), its message and its link, which goes to [onAction]. Tapping a
 * revealed row closes it.
 */
@Composable
fun AlertRowBody(alert: AlertsContract.Model.Alert, scope: CoroutineScope?, revealState: RevealState, onAction: ((String) -> Unit)?) {
    val dates = buildString {
        append(MEDIUM_DATE_FORMATTER.format(alert.startTime))
        alert.endTime?.let { append(" – ").append(MEDIUM_DATE_FORMATTER.format(it)) }
    }
    Column(
        Modifier
            .fillMaxWidth()
            .background(colorResource(2131100615))
            .clickable {
                if (revealState.currentValue != RevealValue.Default) {
                    scope?.launch { revealState.animateTo(RevealValue.Default) }
                }
            }
            .padding(16.dp)
    ) {
        Text(alert.title, style = MaterialTheme.typography.subtitle1)
        Text(dates, color = colorResource(2131100498), style = MaterialTheme.typography.caption)
        Text(alert.body, style = MaterialTheme.typography.body2)
        alert.url?.let { url ->
            TextButton(onClick = { onAction?.invoke(url) }) { Text(url) }
        }
    }
}

/**
 * The alerts screen's list: the hidden-alerts header (when the user has hidden any) and a row per
 * alert ([AlertContent] through the list items of activities.alerts.composable), or the load's
 * error when there is no alert to show.
 */
@Composable
fun AlertsList(state: State<*>, coordinator: ActionCoordinator, scope: CoroutineScope, viewModel: AlertsViewModel) {
    val viewState = state.value as AlertsViewState
    val error = viewState.error
    if (viewState.alerts.isEmpty() && error != null) {
        Box(Modifier.fillMaxSize()) {
            Text(error.message ?: error.toString(), Modifier.align(Alignment.Center).padding(24.dp))
        }
    } else {
        LazyColumn(Modifier.fillMaxSize().background(colorResource(2131100615))) {
            AlertBridges.listItems(this, viewState, state, coordinator, scope, viewModel)
        }
    }
}
