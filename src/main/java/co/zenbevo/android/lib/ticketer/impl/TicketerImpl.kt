package co.zenbevo.android.lib.ticketer.impl

import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.ZonedDateTime

/** A ticketer session: when it expires (epoch millis) and the server's time. */
open class TicketerImpl(val expiry: Long, val serverTime: BehaviorSubject<ZonedDateTime>)
