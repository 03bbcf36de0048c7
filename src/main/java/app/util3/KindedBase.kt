/*
 * Since kind is fixed at 1, subclasses get their simple class name as toString and its hash as
 * hashCode.
 */
package app.util3

import app.layout.EdgeInsets

abstract class KindedBase {

    val kind = 1

    override fun hashCode() =
        when (kind) {
            1 -> toString().hashCode()
            else -> super.hashCode()
        }

    override fun toString() =
        when (kind) {
            1 -> this::class.simpleName!!
            else -> super.toString()
        }

    companion object {
        /**
         * Only the first argument stays a Float; the others are truncated to Int.
         */
        fun uniformPadding(value: Float) = EdgeInsets(value, value.toInt(), value.toInt(), value.toInt())
    }
}
