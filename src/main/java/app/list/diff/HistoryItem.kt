package app.list.diff

data class HistoryItem(val model: HistoryModelItem) : LocatableItem()
