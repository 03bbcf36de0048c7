package app.fonts

import android.graphics.Typeface

/** Told when a downloadable font arrives. */
fun interface FontApplier {
    fun onFontRetrieved(typeface: Typeface)
}
