package app.resources

import android.content.Context

/** The [ResourceProvider] Koin serves: the app context, whose resources the adapters read. */
class ContextResourceProvider(val context: Context) : ResourceProvider
