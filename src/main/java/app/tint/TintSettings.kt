package app.tint

import android.graphics.drawable.Drawable
import app.api.ReservationApi
import icons.IconProvider
import java.util.concurrent.ConcurrentSkipListMap

/**
 * The map markers' icon cache: each icon is loaded once from the icon provider and handed out as a
 * fresh copy, so one marker's tint does not show on another. Cleared on low memory.
 */
class TintSettings(private val iconProvider: IconProvider) : ReservationApi {

    val cache = ConcurrentSkipListMap<String, Drawable>()

    override fun loadDrawable(key: String): Drawable? {
        val drawable = cache[key] ?: iconProvider.loadDrawable(key)?.let { cache.putIfAbsent(key, it) ?: it }
        return drawable?.constantState?.newDrawable()?.mutate() ?: drawable
    }
}
