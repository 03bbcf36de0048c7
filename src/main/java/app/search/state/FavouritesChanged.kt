/*
 * Component state carrying an updated favourites list, built by ResultMapper kind 1.
 */
package app.search.state

internal data class FavouritesChanged(
    val favourites: List<Any>
) : ComponentState()
