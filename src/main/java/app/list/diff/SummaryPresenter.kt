package app.list.diff

/** Presents a summary; its [model] is set once the summary is known, and read before that it throws. */
open class SummaryPresenter {
    lateinit var model: Any
}
