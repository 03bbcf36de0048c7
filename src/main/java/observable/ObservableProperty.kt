/*
 * Acts as a property delegate that holds one untyped value. setValue asks beforeChange first and
 * stores the new value only if it returns true. It then calls afterChange with the old and new
 * values.
 */
package observable

import kotlin.properties.ReadWriteProperty as ReadWriteDelegate
import kotlin.reflect.KProperty as PropertyRef

abstract class ObservableProperty(private var value: Any?) : ReadWriteDelegate<Any?, Any?> {
    open fun beforeChange(property: PropertyRef<*>, oldValue: Any?, newValue: Any?): Boolean {
        return true
    }

    abstract fun afterChange(property: PropertyRef<*>, oldValue: Any?, newValue: Any?)

    override operator fun getValue(thisRef: Any?, property: PropertyRef<*>): Any? = this.value

    override operator fun setValue(thisRef: Any?, property: PropertyRef<*>, value: Any?) {
        val old = this.value
        // A false return leaves the stored value unchanged and skips afterChange, and the default
        // always allows the change.
        if (!beforeChange(property, oldValue = old, newValue = value)) return
        this.value = value
        afterChange(property, old, value)
    }

    override fun toString(): String {
        return "ObservableProperty(value=${this.value})"
    }
}
