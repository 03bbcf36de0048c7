/*
 * Holds the worker's log tag, built through WorkManager's tag prefix helper.
 */
package app.worker

import androidx.work.Logger as WorkLogger

public object WorkerTags {
    public val TAG: String = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")
}
