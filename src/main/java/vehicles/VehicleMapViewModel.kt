package vehicles

import androidx.lifecycle.ViewModel
import app.vehicle.DvdApi
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** The map's live vehicles: [displayClient] is the vehicle display the map's queries go to. */
open class VehicleMapViewModel(dvdApi: DvdApi) : ViewModel() {
    val displayClient: BehaviorSubject<DvdApi> = BehaviorSubject.createDefault(dvdApi)

    /** The map's visible area, once the map has reported one (TaskHandler kind 6 filters the vehicles by it). */
    val visibleBounds: BehaviorSubject<VisibleBounds> = BehaviorSubject.create()
}
