package markers

import android.animation.TypeEvaluator
import com.google.android.gms.maps.model.LatLng

/** Moves a marker in a straight line between two positions: at fraction 0.5 it is halfway. */
object AnimatorEvaluator : TypeEvaluator<LatLng> {
    override fun evaluate(fraction: Float, startValue: LatLng, endValue: LatLng): LatLng =
        LatLng(
            startValue.latitude + (endValue.latitude - startValue.latitude) * fraction,
            startValue.longitude + (endValue.longitude - startValue.longitude) * fraction
        )
}
