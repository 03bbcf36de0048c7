/*
 * Turns one-argument callbacks into actions on the info panel view model, with the action chosen
 * by kind. The actions are posting a panel state, clearing the time, reporting an error, pushing a
 * location, or formatting a custom-location title.
 */
package app.infopanel

import android.app.Application
import co.zenbevo.android.lib.firebase_utx.crashlytics.reportError
import co.zenbevo.android.lib.location.GPSLocationModel
import java.util.Optional
import travel.ticketless.app.R

internal class ViewModelCallback(
    private val owner: InfoPanelViewModel,
    private val kind: Int
) : Function1<Any?, Any> {
    /**
     * Kinds 0 to 6 return Unit. Kind 7 and above return the formatted title string, with p1 as its
     * format argument.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> owner.eventLiveData.postValue(p1 as StopPanelState)
            1 -> owner.eventLiveData.postValue(p1 as PlacePanelState)
            2 -> owner.eventLiveData.postValue(p1 as CustomLocationPanelState)
            3 -> owner.eventLiveData.postValue(VehicleStop.instance)
            4 -> owner.timeSubject.onNext(Optional.empty())
            5 -> reportError(owner.getApplication<Application>(), p1 as Throwable, false)
            // A null p1 throws at the !! here, as in the string kinds below, before anything is
            // pushed.
            6 -> owner.stopSubject.onNext(Optional.of(p1!! as GPSLocationModel))
            7 -> return owner.getApplication<Application>()
                .getString(R.string.tk_search_item_title_custom_location, p1!! as String)
            8 -> return owner.getApplication<Application>()
                .getString(R.string.tk_search_item_title_custom_location, p1!! as String)
            else -> return owner.getApplication<Application>()
                .getString(R.string.tk_search_item_title_custom_location, p1!! as String)
        }

        return Unit
    }
}
