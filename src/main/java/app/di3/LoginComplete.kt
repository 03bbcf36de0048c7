/*
 * Sign-in finished state carrying the user's first name, printed as Complete.
 */
package app.di3

data class LoginComplete(val name: String) : AppBarBinding() {
    override fun toString(): String = "Complete(name=$name)"
}
