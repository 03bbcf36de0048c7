package app.components

import co.zenbevo.android.lib.security.model.TamperStateModel
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.ZonedDateTime

/**
 * The device clock's tamper state as the screens observe it; ZenbeVoTamperManager implements it.
 */
interface SecurityProvider {
    val tamperStateSubject: BehaviorSubject<TamperStateModel>

    /** The last stored server-checked time, empty until one is known. */
    val timestampSubject: BehaviorSubject<ZonedDateTime>
}
