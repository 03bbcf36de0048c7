package details

/** A detail screen whose model is set once it has loaded; reading it earlier throws. */
class DetailsScreen {
    lateinit var model: Any
}

/** Holds the detail model a screen shows: a primary or a secondary one. */
interface DetailModelHolder {
    val model: Any
}

/** The main detail of an item. */
interface PrimaryDetailModel

/** A supporting detail of an item. */
interface SecondaryDetailModel

/** The state that shows a primary detail. */
data class PrimaryDetailState(val model: PrimaryDetailModel)

/** The state that shows a secondary detail. */
data class SecondaryDetailState(val model: SecondaryDetailModel)
