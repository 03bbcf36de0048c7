package app.fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Font resources as the operator list reads them: resource id first, then the context. */
object FontCompat {
    /** The font [id] from [context]'s resources, or null when it can't be loaded. */
    fun getFont(id: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, id)
}
