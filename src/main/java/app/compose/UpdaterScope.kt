@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode

/**
 * The updater a layout's modifier materializer runs in, over the node [composer] is emitting
 * (the ComposeUiNode that Compose's inline Layout emits).
 */
fun UpdaterScope(composer: androidx.compose.runtime.Composer): Any =
    SkippableUpdater<ComposeUiNode>(composer)
