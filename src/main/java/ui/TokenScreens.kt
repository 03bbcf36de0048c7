package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.core.graphics.drawable.toBitmap
import app.error.ErrorModel
import app.error.UiEventHandler
import icons.IconProvider
import widgets.EmptyStateView
import widgets.ErrorMessagesCompose

/** An error message, with its button (when the message has one) running [action]. */
@Composable
fun bind(message: ErrorModel, action: (() -> Unit)?) {
    ErrorMessagesCompose(errorMessage = message, onRetry = { action?.invoke() })
}

/** An empty list's placeholder: [icon], [title] and [message]. */
@Composable
fun emptyState(icon: Painter, title: String, message: String) {
    EmptyStateView(icon = icon, title = title, body = message)
}

/** The icon [key] from the app's icons, or null when there is none. */
@Composable
fun rememberTokenPainter(icons: IconProvider, key: String): Painter? = remember(icons, key) {
    icons.loadDrawable(key)?.let { BitmapPainter(it.toBitmap().asImageBitmap()) }
}

/** The message a screen shows for [error]; a [detailed] one falls back to the generic message. */
fun UiEventHandler.toErrorMessage(error: Throwable?, detailed: Boolean): ErrorModel =
    mapError(error, includeGenericError = detailed)
