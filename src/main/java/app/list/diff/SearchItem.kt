package app.list.diff

data class SearchItem(val model: SearchLocatable) : LocatableItem()
