package app.util3

import android.graphics.Typeface
import android.os.Build
import app.config4.RemoteConfigSettings
import app.favourites.MapLayer
import app.store.PreferencesStore
import app.util2.PreferenceStreams
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

inline fun mapFontObservable(
    sharedPrefs: PreferencesStore,
    key: MapLayer,
    config: RemoteConfigSettings
): ObservableMap<*, *> =
    PreferenceStreams.observe(sharedPrefs, key.key())
        .map { str -> key.handleMapLayoutChange(str, sharedPrefs, config) } as ObservableMap<*, *>

fun synthesizeTypeface(
    fontSynthesis: Int,
    typeface: Any?,
    font: u1.t_2,
    requestedWeight: u1.p_2,
    requestedStyle: Int
): Any? {
    // Values that are not a Typeface are passed through untouched.
    if (typeface !is Typeface) {
        return typeface
    }

    // 1. Determine if we actually need to do anything
    val needsWeightSynth = (u1.m_2.a(fontSynthesis, 1) || u1.m_2.a(fontSynthesis, 2)) &&
            font.b != requestedWeight &&
            requestedWeight.a(u1.p_2.v0) >= 0 &&
            font.b.t < u1.p_2.v0.t

    // Flag 1 or 3 enables style synthesis, and only when the requested style differs from the
    // font's.
    val needsStyleSynth = (u1.m_2.a(fontSynthesis, 1) || u1.m_2.a(fontSynthesis, 3)) &&
            !u1.l_2.a(requestedStyle, font.c)

    if (!needsWeightSynth && !needsStyleSynth) {
        return typeface
    }

    // 2. Perform Synthesis based on API Level
    return if (Build.VERSION.SDK_INT >= 28) {
        // From API 28 the exact numeric weight is kept. Any dimension not being synthesized keeps
        // the font's own value.
        val weight = if (needsWeightSynth) requestedWeight.t else font.b.t
        val italic = if (needsStyleSynth) u1.l_2.a(requestedStyle, 1) else u1.l_2.a(font.c, 1)

        u1.x_2.a.a(typeface, weight, italic)
    } else {
        // Android Typeface.create styles only support limited combinations.
        // STYLE_NORMAL=0, STYLE_BOLD=1, STYLE_ITALIC=2, STYLE_BOLD_ITALIC=3
        val synthesizeItalic = needsStyleSynth && u1.l_2.a(requestedStyle, 1)
        // Typeface.create offers only four styles here, so any weight synthesis becomes plain BOLD
        // whatever weight was asked for.
        val androidStyle = when {
            needsWeightSynth && synthesizeItalic -> Typeface.BOLD_ITALIC
            needsWeightSynth -> Typeface.BOLD
            synthesizeItalic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }

        Typeface.create(typeface, androidStyle)
    }
}
