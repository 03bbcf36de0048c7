package app.list.diff

data class SearchItem(val model: SearchLocatable) : LocatableItem() {
    /** The tapped row. */
    val row: SearchLocatable get() = model
}
