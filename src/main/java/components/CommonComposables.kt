/*
 * Shared Compose building blocks that screens assemble their content from. ErrorMessage is built
 * on InfoPanel: it fills the buttons slot with a retry TextButton only when the ErrorModel has a
 * button resource, and toErrorState is how a UiEventHandler turns a Throwable into that model.
 * RouteBadge reads optional colour strings through the private parseColor and falls back to the
 * theme's primary colours when a string is missing or cannot be parsed. Where a modifier, list
 * state or alignment parameter is nullable, the composable swaps in a default, so callers may pass
 * null.
 */
package components

import android.graphics.drawable.Drawable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.error.ErrorModel
import app.error.UiEventHandler
import co.zenbevo.android.lib.trips.models.PassengerTripRouteModel
import icons.IconProvider

/** A text button with an icon before ([iconLeading]) or after the text, both in [color]. */
@Composable
fun IconTextButton(
    text: String,
    icon: Painter,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconLeading: Boolean = true,
    textStyle: TextStyle = MaterialTheme.typography.button,
    iconSpacing: Dp = 8.dp,
) {
    // TextButton lays out its content in a row, so iconLeading only decides which side of the Text
    // the icon and its spacer go.
    TextButton(onClick = onClick, modifier = modifier) {
        if (iconLeading) {
            Icon(icon, contentDescription = null, tint = color)
            Spacer(Modifier.width(iconSpacing))
        }
        Text(text, color = color, style = textStyle)
        // When iconLeading is false, the spacer comes before the icon, so the gap still sits
        // between the text and the icon.
        if (!iconLeading) {
            Spacer(Modifier.width(iconSpacing))
            Icon(icon, contentDescription = null, tint = color)
        }
    }
}

/** [content] shown only while [expanded], opening and closing vertically. */
@Composable
fun ExpandableSection(modifier: Modifier?, expanded: Boolean, content: @Composable () -> Unit) {
    // AnimatedVisibility keeps content composed only while it is visible or animating out. After
    // shrinkVertically finishes, the content leaves composition and loses any state it remembered.
    // A null modifier becomes the empty Modifier.
    AnimatedVisibility(
        visible = expanded,
        modifier = modifier ?: Modifier,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        content()
    }
}

/** A centred panel: an icon, a title, a message and the [buttons] under them. */
@Composable
fun InfoPanel(icon: Painter, title: String, message: String, buttons: @Composable () -> Unit) {
    // spacedBy(8.dp) puts 8dp between each pair of children. If buttons emits nothing, no extra
    // gap is added after the message.
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The icon is always drawn at 64dp square, whatever the painter's own size.
        Image(icon, contentDescription = null, modifier = Modifier.size(64.dp))
        Text(title, style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
        Text(message, style = MaterialTheme.typography.body2, textAlign = TextAlign.Center)
        // buttons emits straight into this Column, so several buttons stack vertically with the
        // same 8dp gaps instead of forming a row.
        buttons()
    }
}

/** The error a screen shows for [error]: through [UiEventHandler.mapError], with a retry button when [showRetry]. */
fun UiEventHandler.toErrorState(error: Throwable, showRetry: Boolean = false): ErrorModel =
    mapError(error, showRetry = showRetry)

/** An error: its icon, title and body, and its button (retry) when it has one. */
@Composable
fun ErrorMessage(state: ErrorModel, onRetry: () -> Unit) {
    // A null titleRes still produces a Text, with an empty string, so that empty line keeps its
    // 8dp spacing. iconRes and bodyRes must be valid resources.
    InfoPanel(
        icon = painterResource(state.iconRes),
        title = state.titleRes?.let { stringResource(it) } ?: "",
        message = stringResource(state.bodyRes),
    ) {
        // The button's label comes from the model, but tapping it always calls onRetry. A model
        // without buttonRes shows no action at all.
        state.buttonRes?.let { button ->
            TextButton(onClick = onRetry) { Text(stringResource(button)) }
        }
    }
}

/**
 * A lazy column that the user pulls down to refresh ([onRefresh]; [refreshing] shows the
 * indicator). [itemAt] gives the item shown at an index; the list itself does not need it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RefreshableLazyColumn(
    modifier: Modifier,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal?,
    state: LazyListState?,
    refreshing: Boolean,
    itemAt: (Int) -> Any,
    onRefresh: () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    // The caller controls refreshing: the indicator keeps showing until the caller passes false
    // again, because the pull state never clears it.
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)
    // pullRefresh on the Box takes the nested scroll of the LazyColumn inside it, so pulling down
    // while the list is at its top drives the indicator.
    Box(modifier = modifier.pullRefresh(pullRefreshState)) {
        // When state is null, a list state remembered here is used instead; it keeps the scroll
        // position across recompositions, but the caller cannot read it. A null
        // horizontalAlignment becomes Start.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state ?: rememberLazyListState(),
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment ?: Alignment.Start,
            content = content,
        )
        // The indicator is drawn after the list, so it sits on top of it at the top centre of the
        // Box.
        PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

/** A route's name on its colours (the route's own, else the theme's primary). */
@Composable
fun RouteBadge(modifier: Modifier?, route: PassengerTripRouteModel, large: Boolean) {
    // The background and text colours fall back separately. A route with its own colour but no
    // text colour gets onPrimary text on the route's colour.
    val background = route.color?.let { parseColor(it) } ?: MaterialTheme.colors.primary
    val text = route.textColor?.let { parseColor(it) } ?: MaterialTheme.colors.onPrimary
    Text(
        route.name,
        color = text,
        style = if (large) MaterialTheme.typography.subtitle1 else MaterialTheme.typography.caption,
        modifier = (modifier ?: Modifier)
            .background(background, RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
    )
}

/**
 * A missing # is added first, so "1E88E5" becomes "#1E88E5", an opaque colour, and "801E88E5" gets
 * alpha 0x80. Android's parseColor throws on anything it cannot parse, and runCatching turns that
 * into null.
 */
private fun parseColor(hex: String): Color? =
    runCatching { Color(android.graphics.Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")) }.getOrNull()

/** The icon of [key] from [loader], loaded once per key; null when there is none. */
@Composable
fun rememberDrawable(loader: IconProvider, key: String): Drawable? = remember(loader, key) { loader.loadDrawable(key) }
