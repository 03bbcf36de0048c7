package app.list.diff

/** The options a screen offers, as its options view shows them. */
interface OptionsModel

/** Presents a screen's options: [model] is the [OptionsModel] the options view is built from ([OptionsViewState]). */
open class OptionsPresenter(val model: Any)

/** What the options view shows: the presenter's options [model]. */
data class OptionsViewState(val model: OptionsModel)
