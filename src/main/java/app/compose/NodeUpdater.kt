package app.compose

/** The updater a layout's modifier materializer runs in ([UpdaterScope]), under its callers' name. */
fun NodeUpdater(composer: androidx.compose.runtime.Composer): Any = UpdaterScope(composer)
