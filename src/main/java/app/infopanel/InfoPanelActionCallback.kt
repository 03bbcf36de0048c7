/*
 * Dispatches info panel UI actions to the host fragment, with the behaviour chosen by a case index
 * fixed at construction. Each instance is a function of one Any argument, which each branch casts
 * to the type that case expects, so the caller must pass a matching value or the cast throws. The
 * branches reach into the fragment's view model, repository, analytics, dialog manager and bottom
 * panel. The fragment must therefore be attached and those members ready before the callback is
 * invoked.
 */
package app.infopanel

import app.actions.ActivityResultHandler
import app.util3.IntentUtils
import co.zenbevo.android.lib.analytics.AnalyticsModules
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.dialogManager
import co.zenbevo.android.lib.notifications.impl.ZenbeVoNotificationsManager
import travel.ticketless.app.R
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract
import travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelContentFragment
import travel.ticketless.app.ui.panel.BottomPanelFragment
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl

/**
 * Case indexes 0 to 7 each select a branch, and any other value falls through to the authorisation
 * dialog.
 */
class InfoPanelActionCallback(val fragment: InfoPanelContentFragment, val caseIndex: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when(caseIndex) {
            0 -> {
                // Because of type erasure, only Pair is checked at runtime, so a wrong element
                // type fails later, when the elements are used.
                val arg = value as Pair<String, Boolean>
                fragment.viewModel.saveItem(arg.first, arg.second)
            }
            1 -> {
                (fragment.viewModel as InfoPanelViewModel).reset()
            }
            2 -> {
                // Map the selected node to the model used by the journey planner
                val model = when (val node = fragment.viewModel.currentNode()) {
                    is TransitStopNode -> SelectNodeContract.NodeModel.TransitStop(node.stop, node.journeyNodeId)
                    is PlaceNode -> SelectNodeContract.NodeModel.Place(node.place, node.journeyNodeId, null)
                    is CustomLocationNode -> SelectNodeContract.NodeModel.CustomLocation(node.location, node.journeyNodeId)
                    else -> null
                }
                // A null model means the current node is none of the three types, and the tap then
                // does nothing.
                if (model != null) {
                    val panel = fragment.bottomPanel
                    if (panel != null) {
                        // With a bottom panel, opening directions and logging wait until the hide
                        // transition calls back; without one, they run at once.
                        panel.transitionTo(BottomPanelFragment.State.Hidden) {
                            fragment.transitStopRepository.openDirections(null, model, null)
                            AnalyticsModules.logEvent(fragment.analytics, "transit_panel_directions_tapped")
                        }
                    } else {
                        fragment.transitStopRepository.openDirections(null, model, null)
                        AnalyticsModules.logEvent(fragment.analytics, "transit_panel_directions_tapped")
                    }
                    // In either path, the panel, if present, is also set to Hidden straight away.
                    fragment.bottomPanel?.setState(BottomPanelFragment.State.Hidden)
                }
            }
            3 -> {
                fragment.transitStopRepository.onArrivalsReloadClicked()
            }
            4 -> {
                // Event types other than the two below are ignored.
                val event = value as InfoPanelEvent
                when (event) {
                    is CustomLinkEvent -> {
                        fragment.transitStopRepository.openLink(event.link.url)
                    }
                    is WatchStopEvent -> {
                        // Watching a stop needs notifications enabled; otherwise only the disabled
                        // dialog is shown. The tracker must be the notifications manager, or the
                        // cast throws.
                        if ((fragment.analyticsTracker as ZenbeVoNotificationsManager).notificationHelper().areNotificationsEnabled()) {
                            // The watching flag holds the state before the tap. When it is false,
                            // the stop is sent through IntentUtils and the links are rebound with
                            // true; when it is true, the arrival formatter is cleared.
                            if (!event.watching) {
                                IntentUtils.sendMessage(fragment.transitStopRepository, event.stopId, event.stopName)
                                fragment.bindStopLinks(true)
                            } else {
                                fragment.arrivalFormatter.clear()
                            }
                        } else {
                            fragment.showNotificationsDisabledDialog()
                        }
                    }
                }
            }
            5 -> {
                (fragment.viewModel as InfoPanelViewModel).selectRoute(value as String)
            }
            6 -> {
                val handler = value as ActivityResultHandler
                // requireActivity throws if the fragment is not attached to an activity.
                val activity = fragment.requireActivity()
                handler.showIfAllowed(activity)
            }
            7 -> {
                fragment.firstLaunch = true
                (fragment.viewModel as InfoPanelViewModel).clearSelection()
            }
            else -> {
                // The error dialog appears only when the view model has no selection; with a
                // selection, this branch does nothing.
                if (!fragment.viewModel.hasSelection()) {
                    (fragment.dialogManager as ZenbeVoDialogManager).show(DialogKind.Error("dialog:user_not_authorised", fragment.getString(R.string.dialog_title_not_authorised), DialogAction(DialogResponse.Button1, fragment.getString(R.string.dialog_cta_learn_more)), DialogAction(DialogResponse.Cancel, fragment.getString(R.string.dialog_button_cancel))))
                }
            }
        }
    }
}
