package app.util2

import androidx.lifecycle.ViewModel
import ui.paint.SolidPaint
import ui.stroke.StrokeSpec

fun strokeOf(value : Long, width : Float) : StrokeSpec {
    return StrokeSpec(width, SolidPaint(value))
}

/**
 * Needs a no-argument constructor. Reflection failures become RuntimeException with the cause
 * kept, and a non-ViewModel class throws ClassCastException.
 */
fun create(modelClass: Class<*>): ViewModel {
    try {
        return modelClass.getDeclaredConstructor().newInstance() as ViewModel
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}
