package app.scheduling

import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference as PreferenceEntry
import app.parcel3.TaskHandler
import java.util.concurrent.Callable

private const val JOB_ID_KEY = "next_job_scheduler_id"

/**
 * Hands out job ids within minId..maxId, saving the next id on each call.
 */
public class NextJobIdCallable(public val source: TaskHandler, public val maxId: Int) : Callable<Int> {
    public val minId: Int = 0

    override fun call(): Int {
        val database = source.payload as WorkDatabase
        val longValue = database.preferenceDao().getLongValue(JOB_ID_KEY)?.toInt() ?: 0
        // cycle the id back around
        var nextId = if (longValue == Int.MAX_VALUE) 0 else longValue + 1
        // update the id in the database
        database.preferenceDao().insertPreference(PreferenceEntry(JOB_ID_KEY, nextId.toLong()))
        // An out-of-range stored id restarts the sequence. With maxId 1000 and 1001 stored, it
        // returns 0 and saves 1, overwriting the 1002 saved just above.
        if (longValue !in minId..maxId) {
            nextId = minId + 1
            // update the id in the database,
            // ensure that we can supply a value within its range
            database.preferenceDao().insertPreference(PreferenceEntry(JOB_ID_KEY, nextId.toLong()))
            return minId
        }
        return longValue
    }
}
