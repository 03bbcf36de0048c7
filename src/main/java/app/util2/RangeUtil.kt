/*
 * Computes where an integer progression really ends, and lists the enabled map keys that pass a
 * filter.
 */
package app.util2

import state.EntryState

object RangeUtil {
    
    fun adjustProgressionEnd(start: Int, end: Int, step: Int): Int {
        val last: Int
        if (step > 0) {
            last = if (start >= end) {
                end
            }
            else {
                val rem = (end % step).let { if (it < 0) it + step else it }
                val startRem = (start % step).let { if (it < 0) it + step else it }
                // Steps back from end to the nearest value congruent to start modulo step: start
                // 0, end 10, step 3 gives 9, while start 1 gives 10.
                end - ((rem - startRem) % step).let { if (it < 0) it + step else it }
            }
        }
        else if (step < 0) {
            last = if (start <= end) {
                end
            }
            else {
                val absStep = -step
                val rem = (end % absStep).let { if (it < 0) it + absStep else it }
                val startRem = (start % absStep).let { if (it < 0) it + absStep else it }
                // Mirror for negative steps: start 10, end 0, step -3 gives 1. An empty range
                // returns end unchanged, and a zero step throws.
                end + ((startRem - rem) % absStep).let { if (it < 0) it + absStep else it }
            }
        }
        else {
            throw IllegalArgumentException("Step is zero.")
        }
        
        return last
    }
    
    fun filterMapKeys(map: Map<String, EntryState?>, predicate: (String) -> Boolean): ArrayList<String> {
        // Null, hidden and disabled entries are dropped before predicate sees a key; the result
        // keeps the map's iteration order.
        val enabledItems = map.filterValues { it != null && !it.isHidden && !it.isDisabled }
        return enabledItems.keys.filterTo(ArrayList<String>()) { predicate(it) }
    }

}
