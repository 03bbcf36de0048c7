package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** Loads the app's drawables (vector ones too, on every API level). */
object DrawableLoader {
    /** The drawable [id]; a missing resource throws Resources.NotFoundException. */
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable =
        AppCompatResources.getDrawable(context, id) ?: throw android.content.res.Resources.NotFoundException("drawable $id")

    /** The same as [getDrawable]. */
    @JvmStatic
    fun load(context: Context, id: Int): Drawable = getDrawable(context, id)
}
