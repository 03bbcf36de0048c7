package app.util2

import android.database.Cursor
import android.os.Build
import android.util.Log
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers

/**
 * Returns the index of the column with the given name or -1.
 *
 * This method first searches for an exact match, then for the backtick-quoted name. If nothing was found, on API 25 and
 * below it searches for the first column with the same name + table alias.
 * @param name Name of the column
 * @return Index of the column that has the given name, or -1.
 */
fun Cursor.columnIndexOf(name: String): Int {
    val index = getColumnIndex(name)
    if (index >= 0) {
        return index
    }
    var result = getColumnIndex("`$name`")
    if (result < 0) {
        result = -1
        // An empty name is excluded because its postfix "." would match any column ending in a
        // dot.
        if (Build.VERSION.SDK_INT <= 25 && name.isNotEmpty()) {
            val postfix = ".$name"
            val tableAliasedName = ".$name`"
            // Match a column whose name ends with ".name", or a quoted one ending with ".name`"
            for ((position, columnName) in columnNames.withIndex()) {
                // The length check requires at least a one-character alias plus the dot. "t.id"
                // matches "id" by postfix, and "`t.id`" matches by the quoted form.
                if (columnName.length >= name.length + 2 &&
                    (columnName.endsWith(postfix) ||
                        columnName[0] == '`' && columnName.endsWith(tableAliasedName))
                ) {
                    result = position
                    // The first matching column wins, even when several tables share the name.
                    break
                }
            }
        }
    }
    return result
}
/**
 * Returns the index of the column with the given name or throws an [IllegalArgumentException].
 *
 * @param name Name of the column
 * @return Index of the column that has the given name.
 */
fun Cursor.columnIndexOrThrow(name: String): Int {
    val index = columnIndexOf(name)
    if (index >= 0) {
        return index
    } else {
        // Listing the columns can itself fail. In that case "unknown" is used so the
        // missing-column error is still thrown.
        val columns = try {
            columnNames.joinToString(", ")
        } catch (e: Exception) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
            "unknown"
        }
        throw IllegalArgumentException("column '$name' does not exist. Available columns: $columns")
    }
}
/**
 * Returns the object identifier of the digest named [digest].
 *
 * @param digest Name of the digest.
 * @return Object identifier of the specified digest.
 * @throws IllegalArgumentException If [digest] is invalid.
 */
fun digestForName(digest: String): ASN1ObjectIdentifier = when {
    // These are exact, case-sensitive comparisons, so "sha-256" is rejected.
    digest == "SHA-256" -> NISTObjectIdentifiers.id_sha256
    digest == "SHA-512" -> NISTObjectIdentifiers.id_sha512
    digest == "SHAKE128" -> NISTObjectIdentifiers.id_shake128
    digest == "SHAKE256" -> NISTObjectIdentifiers.id_shake256
    else -> throw IllegalArgumentException("unrecognized digest: $digest")
}
