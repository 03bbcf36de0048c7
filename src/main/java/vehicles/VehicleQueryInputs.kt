package vehicles

import co.zenbevo.android.lib.dvd.model.VehicleDirectionModel
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional

/** The filters of a vehicle query: route, operator and direction, each possibly absent. */
class VehicleQueryInputs(
    val firstInput: BehaviorSubject<Optional<String>> = BehaviorSubject.createDefault(Optional.empty()),
    val secondInput: BehaviorSubject<Optional<String>> = BehaviorSubject.createDefault(Optional.empty()),
    val thirdInput: BehaviorSubject<Optional<VehicleDirectionModel>> = BehaviorSubject.createDefault(Optional.empty()),
)
