package app.data

/** A row of the info panel's list. */
abstract class TransitPanelItem {
    /** A custom link: its label and icon; [id] is the link's url. */
    data class LinkItem(val id: String, val label: String, val icon: Int?) : TransitPanelItem()
}
