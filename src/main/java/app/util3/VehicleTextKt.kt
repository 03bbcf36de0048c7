/*
 * Converts a vehicle's position to a location model and slices a screen state's text around its
 * selection.
 */
@file:JvmName("VehicleTextKt")

package app.util3

import co.zenbevo.android.lib.dvd.model.VehicleDisplayModel
import co.zenbevo.android.lib.location.LocationModel
import androidx.compose.ui.text.AnnotatedString
import textinput.ScreenState

fun VehicleDisplayModel.toLocationModel(): LocationModel {
    return LocationModel(
        position.latitude,
        position.longitude
    )
}

/**
 * Ordering the ends with min and max means a reversed selection still yields the selected text.
 */
public fun ScreenState.getSelectedText(): AnnotatedString =
    annotatedString.subSequence(minOf(selection.start, selection.end), maxOf(selection.start, selection.end))

public fun ScreenState.getTextAfter(n: Int): AnnotatedString {
    val end = selection.end
    // The end is capped at the text length, so an n past the remaining text returns only what
    // remains; getTextBefore likewise clamps its start at 0.
    return annotatedString.subSequence(end, minOf(end + n, annotatedString.text.length))
}

public fun ScreenState.getTextBefore(n: Int): AnnotatedString {
    val start = selection.start
    return annotatedString.subSequence(maxOf(0, start - n), start)
}
