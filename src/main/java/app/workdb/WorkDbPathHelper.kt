package app.workdb

import androidx.work.Logger as WorkLogs

abstract class WorkDbPathHelper {
    companion object {
        @JvmField
        val TAG: String = WorkLogs.tagWithPrefix("WrkDbPathHelper")

        @JvmField
        val SUFFIXES = arrayOf("-journal", "-shm", "-wal")
    }
}
