package app.util3

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import travel.nornerio.app.R

/** The density bucket name of this context's screen ([SystemInfoUtils.getDensityBucketName]). */
fun Context.getDensityBucketName(): String = SystemInfoUtils.getDensityBucketName(this)

/**
 * A spinning Material progress circle in the primary colour, shown while an image loads.
 */
fun createLoadingDrawable(context: Context): Drawable {
    val spec = CircularProgressIndicatorSpec(context, null)
    spec.indicatorColors = intArrayOf(ContextCompat.getColor(context, R.color.colorPrimary))
    return IndeterminateDrawable.createCircularDrawable(context, spec)
}
