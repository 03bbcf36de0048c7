package icons

import android.graphics.drawable.Drawable

/** Looks up a downloaded or built-in icon by key; ZenbeVoIconManager is the implementation. */
interface IconProvider {
    fun loadDrawable(key: String): Drawable?
}
