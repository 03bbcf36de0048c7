package journey

/** The journey screen's presenter: the journey it shows. */
interface JourneyPresenter {
    val model: Any?
}

/** The journey chosen on the journey screen. */
data class JourneySelected(val model: Any?)
