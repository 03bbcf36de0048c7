package items

/** The list divider row under the name the merged CallbackHandler gives it. */
typealias DividerItem = app.list.diff.Divider100Item
