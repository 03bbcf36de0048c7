/*
 * Sign-in failure state wrapping the throwable, printed as Error.
 */
package app.di3

data class LoginError(val error: Throwable) : AppBarBinding() {
    override fun toString(): String = "Error(error=$error)"
}
