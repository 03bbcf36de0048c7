package icons

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.graphics.painter.Painter
import com.google.accompanist.drawablepainter.DrawablePainter

/** Looks up a downloaded or built-in icon by key; ZenbeVoIconManager is the implementation. */
interface IconProvider {
    fun loadDrawable(key: String): Drawable?

    companion object {
        /**
         * The icon for [key] from [loader] as a painter, loaded once per key in the caller's
         * group on [composer]; null when the loader has no such icon.
         */
        @JvmStatic
        fun get(loader: IconProvider, key: String, composer: Composer, changed: Int): Painter? =
            composer.cache(composer.changed(loader) or composer.changed(key)) {
                loader.loadDrawable(key)?.let { DrawablePainter(it.mutate()) }
            }
    }
}
