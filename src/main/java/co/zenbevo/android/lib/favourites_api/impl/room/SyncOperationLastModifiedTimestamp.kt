/*
 * Gives the latest modifiedTimestamp among a SyncOperation's items, for callers that invoke it as
 * a function.
 */
package co.zenbevo.android.lib.favourites_api.impl.room

import java.time.ZonedDateTime

internal class SyncOperationLastModifiedTimestamp(private val syncOperation: SyncOperation) : () -> ZonedDateTime? {
    override fun invoke(): ZonedDateTime? {
        // An empty list yields null, because reduce throws on an empty collection.
        return if (syncOperation.items.isEmpty()) {
            null
        } else {
            // On equal timestamps the later item wins
            syncOperation.items
                    .reduce { latest, item ->
                        if (latest.modifiedTimestamp.isAfter(item.modifiedTimestamp)) latest else item
                    }
                    .modifiedTimestamp
        }
    }
}
