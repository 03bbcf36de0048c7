/*
 * Filters file names by key: mode 0 matches a name prefix, any other mode compares the name
 * without its last extension.
 */
package fileutil

import java.io.File
import java.io.FilenameFilter

class FileNameMatcher(val key: String, val mode: Int) : FilenameFilter {

    companion object {
        const val MODE_FILE_PREFIX = 0
    }

    override fun accept(file: File?, name: String): Boolean {
        when (mode) {
            MODE_FILE_PREFIX -> return name.startsWith(key)
            // Compares the name without its last extension
            else -> {
                val names = name
                    .split('.') // 'name.name2.extension' split('.')
                // Example: 'a.b.txt' gives 'a.b', 'notes' stays 'notes', and '.hidden' gives an
                // empty prefix.
                val prefix = if (names.size > 1) names.dropLast(1).joinToString(".") else names[0] // -> 'name.name2'
                return prefix == key
            }
        }
    }
}
