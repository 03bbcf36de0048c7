/*
 * Holds one mutable Int so a value can be shared and changed through one reference.
 */
package app.compose.util

public class IntRef public constructor(value: Int) {
    public var value: Int

    init {
        this.value = value
    }

    public override fun toString(): String {
        return "IntRef(element = ${this.value})@${hashCode().toString(16)}"
    }
}
