package timeformat

import alerts3.RemoteConfigDelegate
import android.content.Context
import co.zenbevo.android.lib.ui.time.DurationFormat
import java.time.Duration

/** Formats a duration down to a smallest unit (the duration formatter kind of RemoteConfigDelegate). */
class DurationFormatter(private val context: Context) {
    fun format(duration: Duration, unit: DurationFormat.Unit): String =
        RemoteConfigDelegate(27, context).formatDuration(duration, unit)
}
