/*
 * Header row with type code 9: a required title plus an optional subtitle and description,
 * compared field by field in equals.
 */
package checkout

class HeaderItem : TypedBase {
    val title: String
    val subtitle: String?
    val description: String?

    constructor(title: String, subtitle: String?, description: String?) : super(9) {
        this.title = title
        this.subtitle = subtitle
        this.description = description
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other !is HeaderItem) {
            false
        } else if (title != other.title) {
            false
        } else if (subtitle != other.subtitle) {
            false
        } else if (description != other.description) {
            false
        } else {
            true
        }
    }

    /**
     * Folds the three fields with multiplier 31, counting null as 0. For example, a title hash of
     * 5, no subtitle and a description hash of 2 gives (5*31+0)*31+2 = 4807.
     */
    override fun hashCode(): Int {
        var result: Int = title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return 31 * result + (description?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Header(title=$title, subtitle=$subtitle, description=$description)"
    }
}
