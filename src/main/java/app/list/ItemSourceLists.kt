package app.list

import app.list.diff.DiffItem
import app.list.diff.ItemSource
import app.list.diff.LocatableAdapter

/** Shows [items] in the list behind this source, which is a LocatableAdapter (as every ItemSource is). */
fun ItemSource.submitList(items: List<DiffItem>) = (this as LocatableAdapter).submitList(items)
