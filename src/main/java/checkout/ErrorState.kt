/*
 * Progress state for a failure that carries an optional throwable. Two errors are equal only when
 * their throwables compare equal; Throwable itself compares by identity.
 */
package checkout

class ErrorState : ProgressBase {
    val throwable: Throwable?

    constructor(throwable: Throwable?) {
        this.throwable = throwable
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ErrorState) {
            return false
        }
        if (throwable != other.throwable) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return if (throwable != null) throwable.hashCode() else 0
    }

    override fun toString(): String {
        return "Error(throwable=" + throwable + ")"
    }
}
