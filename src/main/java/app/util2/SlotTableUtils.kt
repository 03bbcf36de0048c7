package app.util2

import C0.b_2
import C0.g0_2
import app.util6.ClassNameCache

fun Any.defaultToString(): String {
    val kClass = this::class
    val className = ClassNameCache.getCachedName(kClass)
    // The hash is printed in decimal, unlike the hexadecimal of the default toString.
    return "$className@${hashCode()}"
}

// Closes groups until targetGroup lies inside the current parent group, moving the applier up past nodes
fun advanceSlots(slots: g0_2, applier: b_2, targetGroup: Int) {
    while (true) {
        val parent = slots.t
        if (targetGroup > parent && targetGroup < slots.s || parent == 0 && targetGroup == 0) {
            return
        }
        slots.F()
        val newParent = slots.t
        val groups = slots.b
        if (C0.k.k(slots.o(newParent), groups)) {
            applier.i()
        }
        slots.i()
    }
}
