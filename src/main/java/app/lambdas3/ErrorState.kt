/*
 * Wraps a Throwable as an AuthState that prints as Error(error=…).
 */
package app.lambdas3

data class ErrorState(val error: Throwable) : AuthState() {
    override fun toString(): String = "Error(error=$error)"
}
