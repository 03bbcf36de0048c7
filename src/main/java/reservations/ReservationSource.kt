package reservations

import android.os.SystemClock
import components.TimeSource
import observers.ReservationObserver
import providers.ReservationProvider
import settings.SettingsStore
import java.time.Duration
import java.time.ZonedDateTime

/**
 * The trusted time: the last time read from the NTP server that remote config names
 * (clock_windback_ntp_server), carried forward by the monotonic clock. The clock-drift check
 * (WorkCallable kind 7) sets [referenceTime] and [referenceElapsed]; the app's Clock and the
 * ticketer read [currentDateTime]. The root module serves the one instance (also bound as
 * ReservationProvider and ReservationObserver).
 */
class ReservationSource(val configProvider: SettingsStore) : TimeSource, ReservationProvider, ReservationObserver {

    /** The server time of the last successful request, null before the first one. */
    @Volatile
    var referenceTime: ZonedDateTime? = null

    /** SystemClock.elapsedRealtime() when [referenceTime] was taken. */
    @Volatile
    var referenceElapsed: Long = 0L

    override val currentDateTime: ZonedDateTime?
        get() = referenceTime?.plus(Duration.ofMillis(SystemClock.elapsedRealtime() - referenceElapsed))

    fun currentTime(): ZonedDateTime? = currentDateTime

    companion object {
        /** Seconds between the NTP epoch (1900) and the Unix epoch (1970). */
        private const val NTP_EPOCH_OFFSET = 2208988800L

        /**
         * Reads the 64-bit NTP timestamp at [offset] of [buffer] (seconds since 1900, then a 32-bit
         * fraction of a second) as milliseconds since 1970.
         */
        @JvmStatic
        fun readTimestamp(offset: Int, buffer: ByteArray): Long {
            val seconds = read32(buffer, offset)
            val fraction = read32(buffer, offset + 4)
            return (seconds - NTP_EPOCH_OFFSET) * 1000L + fraction * 1000L / 4294967296L
        }

        private fun read32(buffer: ByteArray, offset: Int): Long =
            ((buffer[offset].toLong() and 0xff) shl 24) or
                ((buffer[offset + 1].toLong() and 0xff) shl 16) or
                ((buffer[offset + 2].toLong() and 0xff) shl 8) or
                (buffer[offset + 3].toLong() and 0xff)
    }
}
