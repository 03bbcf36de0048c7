/*
 * Holds the throwable behind a failed alert sync as an alert state, and equality and hashing use
 * only that cause.
 */
package alerts2

class AlertErrorState(val cause: Throwable) : AlertState() {

    override fun hashCode(): Int {
        return cause.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AlertErrorState) {
            return false
        }
        other as AlertErrorState?
        return cause == other.cause
    }

    override fun toString(): String {
        // Renders, for example, Error(cause=java.io.IOException: timeout), using the cause's own
        // toString.
        return StringBuilder("Error(cause=").append(cause).append(')').toString()
    }
}
