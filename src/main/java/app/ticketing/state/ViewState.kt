package app.ticketing.state

/**
 * Composite view state.
 */
data class ViewState(

    /**
     * Flag indicating we are in a busy state.
     */
    val busy: Boolean = true,

    /**
     * A list of items to render.
     */
    val items: List<Any> = listOf(),

    /**
     * If present, indicates an error has occurred.
     */
    val error: Throwable? = null
)
