/*
 * Component state wrapping a response list, built by ResultMapper kind 3.
 */
package app.search.state

internal data class IdleResponse(
    val response: List<Any>
) : ComponentState()
