/*
 * Gift row with type code 4 holding an optional recipient name; null means no recipient is set,
 * and the bound view then offers add instead of change.
 */
package checkout

class GiftItem : TypedBase {
    val recipient: String?

    constructor(recipient: String?) : super(4) {
        this.recipient = recipient
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other !is GiftItem) {
            false
        } else if (recipient != other.recipient) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        return if (recipient != null) recipient.hashCode() else 0
    }

    override fun toString(): String {
        return "Gift(recipient=$recipient)"
    }
}
