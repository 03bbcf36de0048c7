/*
 * Holds a log tag and the suffixes of the database's companion files.
 */
package app.workdb

import androidx.work.Logger

abstract class WorkDbPathHelper {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")

        @JvmField
        val SUFFIXES = arrayOf("-journal", "-shm", "-wal")
    }
}
