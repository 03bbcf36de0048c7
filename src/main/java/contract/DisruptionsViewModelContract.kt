package contract

/** What the disruptions list asks of its view model: hide one disruption, bring the hidden ones back. */
interface DisruptionsViewModelContract {
    fun onHideDisruption(id: String)

    fun onRestoreDisruptions()
}
