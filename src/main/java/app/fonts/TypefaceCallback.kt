package app.fonts

import android.graphics.Typeface

/** Receives a font once it has been loaded. */
fun interface TypefaceCallback {
    fun onTypefaceLoaded(typeface: Typeface)
}
