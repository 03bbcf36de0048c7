/*
 * Builds a default-style object string from a cached class name and hash code. It also walks a
 * SlotWriter out of groups toward a target group.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.util2

import androidx.compose.runtime.Applier
import androidx.compose.runtime.SlotWriter
import app.util6.ClassNameCache

fun Any.defaultToString(): String {
    val kClass = this::class
    val className = ClassNameCache.getCachedName(kClass)
    return "$className@${hashCode()}"
}

// Closes groups until targetGroup lies inside the current parent group, moving the applier up past nodes
fun advanceSlots(slots: SlotWriter, applier: Applier<*>, targetGroup: Int) {
    while (true) {
        val parent = slots.parent
        // This stops when targetGroup lies strictly inside the parent, or when both are group 0.
        if (targetGroup > parent && targetGroup < slots.currentGroupEnd || parent == 0 && targetGroup == 0) {
            return
        }
        slots.skipToGroupEnd()
        val newParent = slots.parent
        // The check runs after skipping and before endGroup, so up() runs once for each node group
        // closed.
        if (slots.isNode(newParent)) {
            applier.up()
        }
        slots.endGroup()
    }
}
