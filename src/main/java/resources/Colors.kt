package resources

import android.content.Context
import androidx.core.content.ContextCompat

/** The colour resource [id] in this context's theme. */
fun Context.resolveColor(id: Int): Int = ContextCompat.getColor(this, id)
