package app.util3

import android.content.Context
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel

public fun fontFamilyOf(vararg fonts: u1.t_2): u1.i_2 {
    return u1.i_2(fonts.asList())
}

fun ReservableStopModel.getStopDisplayName(context: Context): String? {
    val displayName = name
    // A null or blank code gives the plain name, so no empty suffix is formatted.
    val suffix = code?.takeIf { it.isNotBlank() }
    return if (suffix != null) {
        context.getString(2132018653, displayName, suffix)
    } else {
        displayName
    }
}
