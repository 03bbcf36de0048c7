package drawables

import android.content.Context

/** Resolves the app's drawables against [context] (DispatchAction kind 13 reads one through it). */
class DrawableProvider(val context: Context)
