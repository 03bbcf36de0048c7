package app.list

/** A RecyclerView ListAdapter of any rows, as the list-submitting kind classes cast to it. */
typealias ItemListAdapter = androidx.recyclerview.widget.ListAdapter<*, *>
