/*
 * Re-evaluates a map layer's visibility whenever its preference changes, and adjusts a platform
 * typeface so it shows a requested weight or italic style the font lacks.
 */
package app.util3

import android.graphics.Typeface
import android.os.Build
import app.config4.RemoteConfigSettings
import app.favourites.MapLayer
import app.store.PreferencesStore
import app.util2.PreferenceStreams
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Each emitted preference value is ignored, and only key.isVisible is recomputed.
 */
inline fun mapFontObservable(
    sharedPrefs: PreferencesStore,
    key: MapLayer,
    config: RemoteConfigSettings
): ObservableMap<*, *> =
    PreferenceStreams.observe(sharedPrefs, key.key)
        .map { str -> key.isVisible(sharedPrefs, config) } as ObservableMap<*, *>

fun synthesizeTypeface(
    fontSynthesis: Int,
    typeface: Any?,
    font: Font,
    requestedWeight: FontWeight,
    requestedStyle: Int
): Any? {
    // Any non-Typeface value, including null, is returned as is.
    if (typeface !is Typeface) {
        return typeface
    }

    // 1. Determine if we actually need to do anything
    val needsWeightSynth = (fontSynthesis == 1 || fontSynthesis == 2) &&
            font.weight != requestedWeight &&
            requestedWeight >= FontWeight.W600 &&
            font.weight.weight < FontWeight.W600.weight

    // Modes 1 and 3 allow style synthesis, and modes 1 and 2 allow weight synthesis. Weight
    // synthesis only raises a font below W600 to a request of W600 or more, for example W400 to
    // W700.
    val needsStyleSynth = (fontSynthesis == 1 || fontSynthesis == 3) &&
            requestedStyle != font.style.value

    if (!needsWeightSynth && !needsStyleSynth) {
        return typeface
    }

    // 2. Perform Synthesis based on API Level
    return if (Build.VERSION.SDK_INT >= 28) {
        // From API 28 the exact numeric weight is applied, keeping the font's own weight or style
        // for whichever part is not synthesized.
        val weight = if (needsWeightSynth) requestedWeight.weight else font.weight.weight
        val italic = if (needsStyleSynth) requestedStyle == FontStyle.Italic.value else font.style == FontStyle.Italic

        Typeface.create(typeface, weight, italic)
    } else {
        // Android Typeface.create styles only support limited combinations.
        // STYLE_NORMAL=0, STYLE_BOLD=1, STYLE_ITALIC=2, STYLE_BOLD_ITALIC=3
        val synthesizeItalic = needsStyleSynth && requestedStyle == FontStyle.Italic.value
        // Older APIs can only add bold or italic, so a request for upright text from an italic
        // font passes NORMAL.
        val androidStyle = when {
            needsWeightSynth && synthesizeItalic -> Typeface.BOLD_ITALIC
            needsWeightSynth -> Typeface.BOLD
            synthesizeItalic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }

        Typeface.create(typeface, androidStyle)
    }
}
