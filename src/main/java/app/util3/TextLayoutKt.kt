package app.util3

import android.content.Context
import androidx.compose.ui.unit.LayoutDirection
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel

/**
 * Creates a new instance of [u0.b_2], or retrieves a cached one if values passed are the same.
 */
fun u0.b_2?.cachedTextLayout(
    direction: LayoutDirection,
    style: p1.t_2,
    density: B1.b_2,
    fontFamilyResolver: u1.f_2
): u0.b_2 {
    // Try the fast path: check if the instance passed in is already valid
    if (this != null &&
        direction == this.a &&
        style == this.b &&
        density.a() == this.c.a() &&
        fontFamilyResolver === this.d
    ) {
        // The density matches by the value of a(), not by instance, but the font family resolver
        // must be the same object, so an equal but separate resolver never hits the cache.
        return this
    }

    // Try the slow path: check the static last layout cache
    val cached = u0.b_2.h
    // The static field h holds only the most recently created instance, so this check covers one
    // earlier configuration at most.
    if (cached != null &&
        direction == cached.a &&
        style == cached.b &&
        density.a() == cached.c.a() &&
        fontFamilyResolver === cached.d
    ) {
        return cached
    }

    // Final fallback: create new with the resolved style
    return u0.b_2(direction, androidx.compose.ui.text.e_2.b(style, direction), density, fontFamilyResolver).also {
        // Every miss overwrites h, so alternating between two configurations creates a new
        // instance on each call.
        u0.b_2.h = it
    }
}

fun PlaceModel.getPlaceSubtitle(context: Context, coords: String?): String? {
    // With only one of coords and region present, that one is returned alone; with both null the
    // result is null.
    return if (region != null && coords != null) {
        val separator = context.getString(2132018580)
        StringBuilder(coords)
            .append(" $separator ")
            .append(region)
            .toString()
    } else coords ?: region
}
