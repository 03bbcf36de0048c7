package analytics.events

// Extends FeedbackState and passes no type value; it is created once at class load.
object ShowLeaveFeedbackEvent : FeedbackState() {

    /**
     * All instances compare equal and share one constant hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ShowLeaveFeedbackEvent
    }

    override fun hashCode(): Int {
        return -210562022
    }

    override fun toString(): String {
        return "ShowLeaveFeedback"
    }
}
