/*
 * Component state wrapping a ValueHolder, built by ResultMapper kind 0 and by its default branch.
 */
package app.search.state

import app.resource.ValueHolder

internal data class SearchResponse(
    val response: ValueHolder<out Any>
) : ComponentState()
