/*
 * Returns the context's directory for files that are excluded from backup.
 */
package app.workdb

import android.content.Context
import java.io.File

object NoBackupDirHelper {
    fun getNoBackupDir(context: Context): File = context.noBackupFilesDir
}
