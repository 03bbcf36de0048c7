package app.util3

import app.util2.GaloisFieldUtil
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

/**
 * Binds the definition to an additional type and registers it under that type's key.
 */
fun fi.b_2.bindDefinition(kClass: KClass<*>) {
    val factory = this.b

    // 1. Append the binding to the definition
    factory.a.f = factory.a.f + kClass

    // 2. Build the key for the bound type from the definition
    val key = GaloisFieldUtil.instanceKey(
        kClass,
        factory.a.c,
        factory.a.a
    )

    // 3. Register with the pre-calculated key
    this.a.c(key, factory)
}

fun androidx.compose.ui.focus.e_2.searchBeyondBounds(
    direction: Int,
    visitor: (Any) -> Any?
): Any? {
    val node = this.t
    // The node must be attached before its ancestors are walked.
    if (!node.B0) {
        throw IllegalStateException("visitAncestors called on an unattached node")
    }

    // Find the nearest ancestor focus target, walking up the layout nodes
    var current: androidx.compose.ui.c_2? = node.t0_3
    var layoutNode: androidx.compose.ui.node.i_2? = j1.w_2.p(this)
    var ancestor: androidx.compose.ui.focus.e_2? = null
    search@ while (layoutNode != null) {
        // Z is tested first, so layout nodes without bit 0x400 are skipped without visiting each
        // of their nodes.
        if (((layoutNode.N0.f as androidx.compose.ui.c_2).Z and 0x400) != 0) {
            while (current != null) {
                if ((current.Y and 0x400) != 0) {
                    var candidate: androidx.compose.ui.c_2? = current
                    var stack: E0.f_2? = null
                    while (candidate != null) {
                        if (candidate is androidx.compose.ui.focus.e_2) {
                            ancestor = candidate
                            break@search
                        }
                        if ((candidate.Y and 0x400) != 0 && candidate is j1.g_2) {
                            // Look through the delegates of a delegating node
                            var delegate: androidx.compose.ui.c_2? = candidate.D0
                            // The first matching delegate replaces the candidate directly. The
                            // stack, starting at 16 slots, is allocated only once a second match
                            // turns up.
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.Y and 0x400) != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = E0.f_2(arrayOfNulls<androidx.compose.ui.c_2>(16))
                                        }
                                        if (candidate != null) {
                                            stack.c(candidate)
                                            candidate = null
                                        }
                                        stack.c(delegate)
                                    }
                                }
                                delegate = delegate.u0
                            }
                            // With exactly one matching delegate, the loop goes on with that
                            // delegate in place and takes nothing from the stack.
                            if (count == 1) continue
                        }
                        candidate = j1.w_2.e(stack)
                    }
                }
                current = current.t0_3
            }
        }
        layoutNode = layoutNode.q()
        // After the chain runs out, the walk moves to the parent layout node and resumes from its
        // e node.
        current = layoutNode?.N0?.e as j1.P_2?
    }

    // Only the outermost focus target sharing a beyond bounds layout performs the search
    if (ancestor != null) {
        val local = androidx.compose.ui.layout.b_2.a
        if (androidx.lifecycle.C_2.d(ancestor, local) == androidx.lifecycle.C_2.d(this, local)) {
            return null
        }
    }

    var result: Any? = null
    val parent = androidx.lifecycle.C_2.d(this, androidx.compose.ui.layout.b_2.a) as q0.g_2?
    if (parent != null) {
        // Directions 1 and 2 map to each other, 3 to 6 pass through unchanged, and anything else
        // throws.
        val layoutDirection = when {
            S0.b_2.a(direction, 5) -> 5
            S0.b_2.a(direction, 6) -> 6
            S0.b_2.a(direction, 3) -> 3
            S0.b_2.a(direction, 4) -> 4
            S0.b_2.a(direction, 1) -> 2
            S0.b_2.a(direction, 2) -> 1
            else -> throw IllegalStateException("Unsupported direction for beyond bounds layout")
        }

        val state = parent.t
        // When j is 0, the growth loop is skipped and the visitor receives q0.g_2.u0 instead.
        if (state.a.i().j > 0) {
            val listState = state.a
            if (listState.i().g.isNotEmpty()) {
                val forward = parent.o(layoutDirection)
                val beyondBoundsItemCount = state.b
                val start = if (forward) {
                    // Forward: the last item's a plus beyondBoundsItemCount, capped at j - 1. With
                    // 20 items, a of 9 and a count of 2, this gives 11. Backward: g() minus the
                    // count, floored at 0.
                    Math.min(listState.i().j - 1, (listState.i().g.last() as p0.k).a + beyondBoundsItemCount)
                } else {
                    Math.max(0, listState.g() - beyondBoundsItemCount)
                }

                val intervalRef = Ref.ObjectRef<q0.d_2>()
                val info = parent.X
                val interval = q0.d_2(start, start)
                val intervals = info.a
                intervals.c(interval)
                intervalRef.element = interval

                // Grow the interval one item at a time until the visitor finds something
                while (result == null && parent.j(intervalRef.element, layoutDirection)) {
                    val currentInterval = intervalRef.element
                    var first = currentInterval.a
                    var last = currentInterval.b
                    if (parent.o(layoutDirection)) {
                        last++
                    } else {
                        first--
                    }
                    val next = q0.d_2(first, last)
                    // The new interval is added before the old one is removed, so intervals is
                    // never empty between steps.
                    intervals.c(next)
                    intervals.o(intervalRef.element)
                    intervalRef.element = next
                    listState.n?.j()

                    result = visitor(q0.f_2(parent, intervalRef, layoutDirection))
                }

                // The last interval is removed whether or not a result was found, so none stays
                // registered after returning.
                intervals.o(intervalRef.element)
                listState.n?.j()
                return result
            }
        }
        result = visitor(q0.g_2.u0)
    }
    return result
}
