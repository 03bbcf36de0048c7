package app.list.diff

/** A heading between groups of list rows, [topSpacing] px below the previous group. */
data class GroupHeadingItem(val topSpacing: Int, val itemId: String, val title: String)
