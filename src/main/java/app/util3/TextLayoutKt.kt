package app.util3

import android.content.Context
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel

/**
 * Creates a new instance of [TextLayoutCache], or retrieves a cached one if values passed are the same.
 */
fun TextLayoutCache?.cachedTextLayout(
    direction: LayoutDirection,
    style: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver
): TextLayoutCache {
    // Try the fast path: check if the instance passed in is already valid
    if (this != null &&
        direction == this.direction &&
        style == this.style &&
        density.density == this.density.density &&
        fontFamilyResolver === this.fontFamilyResolver
    ) {
        // The density matches by its value, not by instance, but the font family resolver
        // must be the same object, so an equal but separate resolver never hits the cache.
        return this
    }

    // Try the slow path: check the static last layout cache
    val cached = TextLayoutCache.last
    // The static field last holds only the most recently created instance, so this check covers one
    // earlier configuration at most.
    if (cached != null &&
        direction == cached.direction &&
        style == cached.style &&
        density.density == cached.density.density &&
        fontFamilyResolver === cached.fontFamilyResolver
    ) {
        return cached
    }

    // Final fallback: create new with the resolved style
    return TextLayoutCache(direction, resolveDefaults(style, direction), density, fontFamilyResolver).also {
        // Every miss overwrites last, so alternating between two configurations creates a new
        // instance on each call.
        TextLayoutCache.last = it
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
