package app.main

import agency.info.AgencyInfoHandler
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import app.account.model.UserInfo
import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.ui.datepicker.DatePickerConstraints
import co.zenbevo.android.lib.ui.datepicker.mode.SingleDateMode
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract
import travel.ticketless.app.activities.stopCalls.StopCallsContract
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

/**
 * What the main screen's tabs and panels ask of their host: navigation, pickers, links and the
 * tracked stop. app.navigation.MainNavigator implements it.
 */
interface MainHost {
    /** Opens the favourites manager. */
    fun onRefresh()

    fun onLinkClicked(url: String)

    fun onItemSelected(favourite: FavouriteItemModel)

    fun trackVehicle(vehicleId: String)

    /** Opens the support link for [ticket] (the signed-in user); [intent] runs when nothing opened. */
    fun onActionRequested(ticket: UserInfo?, intent: AgencyInfoHandler)

    fun hideTracking()

    fun showTracking(stopId: String, title: String?, subtitle: String?, isFavourite: Boolean, isTracked: Boolean, icon: TicketlessTransitIcon?)

    /** Opens sign-in. */
    fun onCancel()

    fun openTickets()

    fun openTravel()

    fun openTimePicker()

    fun openDatePicker(mode: SingleDateMode?, constraints: DatePickerConstraints?)

    fun openRoute(routes: ArrayList<out Parcelable>, primaryCodes: List<Parcelable>?, prompt: Boolean)

    fun openUrl(url: String)

    fun onJourneyTimeSelected(
        origin: SelectNodeContract.NodeModel?,
        destination: SelectNodeContract.NodeModel?,
        timeState: JourneyResultsContract.JourneyTime?,
    )

    fun openStopCalls(payload: StopCallsContract.Payload?)

    fun onCustomLinkClicked(customLink: AgencyCustomLinkModel, agencyId: String?, resultLauncher: ActivityResultLauncher<Intent>?)
}
