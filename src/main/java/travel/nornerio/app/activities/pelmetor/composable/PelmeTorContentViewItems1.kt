/*
 * Serves as a function that accepts any value and always returns null.
 */
package travel.nornerio.app.activities.pelmetor.composable

// Default content type: none.
object PelmeTorContentViewItems1 : Function1<Any, Nothing?> {
    override fun invoke(p0: Any): Nothing? {
        return null
    }
}
