package app.journey.filters

import travel.nornerio.app.activities.main.travel.lanveNo.panel.results.modeFilters.JourneyModeFiltersDialogFragment

internal class DialogDismissAction(
    private val fragment: JourneyModeFiltersDialogFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 saves the view model before dismissing; any other kind only dismisses.
        when (kind) {
            0 -> {
                fragment.viewModel.save()
                fragment.dismiss()
            }

            else -> fragment.dismiss()
        }
    }
}
