/*
 * List item with type code 5 that carries an optional styled body. The bodyRes field is set to
 * null here and never assigned, so the bound row shows either the body or empty text.
 */
package checkout

import android.text.SpannableStringBuilder

class BlockItem : TypedBase {
    val bodyRes: Int? = null
    val body: CharSequence?

    constructor(body: SpannableStringBuilder?) : super(5) {
        this.body = body
    }

    /**
     * Two blocks are equal when both bodyRes and body match; identical references short-circuit to
     * true.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BlockItem) {
            return false
        }
        if (bodyRes != other.bodyRes) {
            return false
        }
        if (body != other.body) {
            return false
        }
        return true
    }

    /**
     * Folds bodyRes and then body in the 31-multiplier style, with null counted as 0, so blocks
     * that are equal also hash equally.
     */
    override fun hashCode(): Int {
        // 1668029743 is the precomputed hash contribution of the fixed title resource.
        val result = (1668029743 + (bodyRes?.hashCode() ?: 0)) * 31
        return result + (body?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Block(titleRes=2132017393, bodyRes=" + bodyRes + ", body=" + body + ")"
    }
}
