/*
 * Checks the text DateTimeUtils.formatTimeSpan gives for spans measured from one fixed UTC start,
 * with its strings read through the Robolectric application. Each test builds its end by adding
 * units to that start.
 */
package app.util3

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.ZoneOffset
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateTimeUtilsTest {
    private val start = ZonedDateTime.of(2026, 1, 5, 8, 0, 0, 0, ZoneOffset.UTC)

    @Test
    fun timeSpanReadsTheStringsPinnedByNumber() {
        val context = RuntimeEnvironment.getApplication()
        val end = start.plusDays(1).plusHours(2).plusMinutes(30)

        assertEquals("1 d 2 h 30 min", DateTimeUtils.formatTimeSpan(context, start, end))
    }

    @Test
    fun timeSpanShowsZeroUnitsBelowTheFirstAndRoundsSeconds() {
        val context = RuntimeEnvironment.getApplication()
        // Two months, 44 minutes and 40 seconds: the days and hours below the months still show as
        // 0, and the 40 seconds lift 44 minutes to 45.
        val end = start.plusMonths(2).plusMinutes(44).plusSeconds(40)

        assertEquals("2 months 0 d 0 h 45 min", DateTimeUtils.formatTimeSpan(context, start, end))
    }
}
