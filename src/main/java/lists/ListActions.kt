package lists

/** What a list asks of its screen: the next page once its last row is shown. */
interface ListActions {
    fun loadMore()
}
