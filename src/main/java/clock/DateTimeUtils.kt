package clock

import android.content.ComponentCallbacks
import android.content.Context
import java.time.Clock
import java.time.ZonedDateTime
import org.koin.android.ext.android.get

/** Current times read from the app's clock (the one Koin gives), reached through a context. */
object DateTimeUtils {
    fun now(context: Context): ZonedDateTime =
        ZonedDateTime.now((context.applicationContext as ComponentCallbacks).get<Clock>())
}
