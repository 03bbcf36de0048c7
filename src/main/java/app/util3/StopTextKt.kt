/*
 * Wraps fonts into a Compose font family and names a reservable stop, formatting the name with its
 * stop indicator through a string resource.
 */
@file:JvmName("StopTextKt")

package app.util3

import android.content.Context
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel

public fun fontFamilyOf(vararg fonts: Font): FontFamily {
    return FontFamily(fonts.asList())
}

fun ReservableStopModel.getStopDisplayName(context: Context): String? {
    val displayName = stopName
    // A blank indicator counts as absent, so the bare name is returned.
    val suffix = stopIndicator?.takeIf { it.isNotBlank() }
    return if (suffix != null) {
        context.getString(2132018653, displayName, suffix)
    } else {
        displayName
    }
}
