package app.journey.filters

import travel.nornerio.app.activities.main.travel.lanveNo.panel.results.modeFilters.JourneyModeFiltersDialogFragment

class DialogDismissAction(
    private val fragment: JourneyModeFiltersDialogFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 saves the view model before calling I(); any other kind only calls I().
        when (kind) {
            0 -> {
                fragment.viewModel.value.save()
                fragment.I()
            }

            else -> fragment.I()
        }
    }
}
