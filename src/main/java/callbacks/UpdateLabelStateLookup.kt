package callbacks

import com.google.android.material.textfield.TextInputLayout
import java.lang.reflect.Method

/**
 * A hidden method looked up by reflection, for `lazy`; the kind picks which:
 * 5 TextInputLayout.updateLabelState(boolean), made accessible.
 */
class UpdateLabelStateLookup(private val kind: Int) : () -> Method {
    override fun invoke(): Method = when (kind) {
        5 -> TextInputLayout::class.java
            .getDeclaredMethod("updateLabelState", Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }
        else -> throw IllegalStateException("UpdateLabelStateLookup kind $kind")
    }
}
