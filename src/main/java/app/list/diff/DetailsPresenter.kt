package app.list.diff

/** Presents one item's details: [model] is what the details view is built from ([DetailsViewState]). */
open class DetailsPresenter(val model: Any)

/** What the details view shows: the presenter's [model]. */
data class DetailsViewState(val model: Any)
