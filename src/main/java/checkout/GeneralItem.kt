/*
 * Generic labelled row with type code 1: a string resource id for the title and a plain value,
 * shown by VariantDetailViewHolder2 as type 3.
 */
package checkout

class GeneralItem : TypedBase {
    val titleRes: Int
    val value: String

    constructor(titleRes: Int, value: String) : super(1) {
        this.titleRes = titleRes
        this.value = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GeneralItem) {
            return false
        }
        if (titleRes != other.titleRes) {
            return false
        }
        if (value != other.value) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // For example, titleRes 2 with value "a" gives 2*31 + "a".hashCode() = 62 + 97 = 159.
        val result = titleRes * 31
        return value.hashCode() + result
    }

    override fun toString(): String {
        return "General(titleRes=$titleRes, value=$value)"
    }
}
