package composeruntime

import androidx.compose.runtime.Composer

/** The updater a layout's modifier materializer runs in, over the node [composer] is emitting. */
fun SkippableUpdater(composer: Composer): Any = app.compose.UpdaterScope(composer)
