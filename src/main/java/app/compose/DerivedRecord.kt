/*
 * Holds the cached state of one derived value: the last calculated result, the dependencies it
 * read with their read levels, a hash of those dependencies, and the snapshot in which it was last
 * confirmed. isValid first compares the stored snapshot id and write count with the given
 * snapshot, and only when they differ recomputes the dependency hash through calculateHash and
 * compares it with resultHash.
 */
package app.compose

import androidx.collection.ObjectIntMap
import androidx.collection.emptyObjectIntMap
import androidx.compose.runtime.DerivedSnapshotState
import androidx.compose.runtime.derivedStateObservers
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.readError
import androidx.compose.runtime.snapshots.readable
import androidx.compose.runtime.snapshots.sync

class DerivedRecord : StateRecord() {
    /**
     * snapshotId and invalidCount mark the snapshot id and write count at the last successful
     * check, so repeated checks in an unchanged snapshot skip hashing.
     */
    var snapshotId: Int = 0
    var invalidCount: Int = 0
    /**
     * Starts as the shared unset object, which isValid never accepts, so a record counts as valid
     * only after a result is stored.
     */
    var result: Any? = unset
    var resultHash = 0
    var values: ObjectIntMap<StateObject> = emptyObjectIntMap()

    /**
     * snapshotId and invalidCount are not copied, so the target keeps its own validation marks.
     */
    override fun assign(value: StateRecord) {
        value as DerivedRecord
        values = value.values
        result = value.result
        resultHash = value.resultHash
    }

    override fun create(): StateRecord = DerivedRecord()

    fun isValid(derivedState: DerivedSnapshotState<*>, snapshot: Snapshot): Boolean {
        val snapshotChanged = sync {
            // For example, the same snapshot after one more write has a different writeCount,
            // which forces the hash comparison.
            snapshotId != snapshot.id || invalidCount != snapshot.writeCount
        }
        // A calculated result stays current when the snapshot is unchanged or the
        // hash of its dependencies still matches.
        val valid = result !== unset &&
            (!snapshotChanged || resultHash == calculateHash(derivedState, snapshot))
        if (valid && snapshotChanged) {
            // Remember the snapshot so that the next check can skip the hash calculation.
            sync {
                snapshotId = snapshot.id
                invalidCount = snapshot.writeCount
            }
        }
        return valid
    }

    /**
     * Starts at 7 and folds each level-1 dependency's record identity and snapshotId into the hash
     * with multiplier 31, so an empty dependency map yields 7.
     */
    fun calculateHash(derivedState: DerivedSnapshotState<*>, snapshot: Snapshot): Int {
        val dependencies = sync { values }
        var hash = 7
        if (dependencies.isNotEmpty()) {
            val observers = derivedStateObservers()
            // Observers are started before any dependency is read, and the finally block pairs
            // each start with done even when readError throws.
            observers.forEach { it.start() }
            try {
                dependencies.forEach { stateObject, readLevel ->
                    // Only dependencies recorded with a read level of 1 are hashed.
                    if (readLevel != 1) return@forEach
                    // A nested derived state contributes the record returned by its currentRecord
                    // with its own calculation, not its raw readable record.
                    val record = if (stateObject is DerivedSnapshotState<*>) {
                        val current = readable(stateObject.first, snapshot.id, snapshot.invalid)
                            ?: readError()
                        stateObject.currentRecord(
                            current as DerivedRecord,
                            snapshot,
                            false,
                            stateObject.calculation
                        )
                    } else {
                        readable(stateObject.firstStateRecord, snapshot.id, snapshot.invalid)
                            ?: readError()
                    }
                    hash = hash * 31 + System.identityHashCode(record)
                    hash = hash * 31 + record.snapshotId
                }
            } finally {
                observers.forEach { it.done() }
            }
        }
        return hash
    }

    companion object {
        /**
         * A private identity object compared with !==, so no stored result, null included, can be
         * mistaken for it.
         */
        val unset = Any()
    }
}
