package app.util3

import android.view.inputmethod.ExtractedText
import co.zenbevo.android.lib.transit_api.model.TransitStopRouteModel
import java.util.Locale
import textinput.ScreenState

/**
 * Sorts the routes, removes routes whose names are equal ignoring case, keeping the first of
 * each, and sorts the remaining routes again.
 */
fun List<TransitStopRouteModel>.distinctRoutes(): List<TransitStopRouteModel> {
    // The case-sensitive name sort decides which variant distinctBy keeps. The last sort is
    // stable, so routes with equal priority stay in name order.
    return this.sortedWith(
        compareBy<TransitStopRouteModel> { it.name }
    ).distinctBy {
        // Locale.ROOT keeps the case mapping the same whatever the device locale is.
        it.name.uppercase(Locale.ROOT)
    }.sortedWith(
        Comparator { o1, o2 ->
            o1.routePriority.compareTo(o2.routePriority)
        }
    )
}

fun ScreenState.toExtractedText(): ExtractedText {
    val input = ExtractedText()
    input.text = annotatedString.text

    input.startOffset = 0
    // A value of -1 reports the whole text rather than a changed part of it.
    input.partialStartOffset = -1
    input.partialEndOffset = annotatedString.text.length

    input.selectionStart = selection.start
    input.selectionEnd = selection.end
    // Text without a newline is reported as single-line.
    input.flags = if (annotatedString.text.any { it == '\n' }) {
        0
    } else {
        ExtractedText.FLAG_SINGLE_LINE
    }
    return input
}
