/*
 * Builds a Compose border stroke from a packed color value and a width, and creates a ViewModel
 * reflectively through its no-argument constructor.
 */
package app.util2

import androidx.lifecycle.ViewModel
import androidx.compose.foundation.BorderStroke as StrokeSpec
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp

/**
 * The Long's bits reach Color unchanged through the ULong conversion, and width is taken directly
 * as Dp.
 */
fun strokeOf(value : Long, width : Float) : StrokeSpec {
    return StrokeSpec(Dp(width), SolidColor(Color(value.toULong())))
}

/**
 * Only the three caught reflection failures are rethrown as RuntimeException naming the class. An
 * InvocationTargetException from a throwing constructor, or a ClassCastException for a class that
 * is not a ViewModel, passes through unchanged.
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
