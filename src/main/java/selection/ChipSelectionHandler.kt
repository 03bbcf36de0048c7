package selection

import android.view.View
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.util.WeakHashMap

/**
 * The chip group's checkable group (Material's `CheckableGroup` for chips): the chips of one
 * [ChipGroup] by id, and the ids of those checked. Single selection and required selection are
 * the group's own settings, read through its public API; a checked change is reported to
 * [onCheckedStateChangeListener] with the checked ids in child order.
 */
class ChipSelectionHandler(@JvmField val group: ChipGroup) {

    @JvmField
    val checkedChips: MutableMap<Int, Chip> = HashMap()

    @JvmField
    val checkedIds: MutableSet<Int> = HashSet()

    @JvmField
    var onCheckedStateChangeListener: ChipGroup.OnCheckedStateChangeListener? = null

    /** The one checked id under single selection, else [View.NO_ID]. */
    val singleCheckedId: Int
        get() = if (group.isSingleSelection && checkedIds.isNotEmpty()) checkedIds.iterator().next() else View.NO_ID

    /**
     * Checks [chip]: under single selection the chip checked before is unchecked first. Returns
     * whether the checked ids changed.
     */
    fun check(chip: Chip): Boolean {
        val id = chip.id
        if (checkedIds.contains(id)) {
            return false
        }
        checkedChips[singleCheckedId]?.let { uncheck(it, false) }
        val changed = checkedIds.add(id)
        if (!chip.isChecked) {
            chip.isChecked = true
        }
        return changed
    }

    /**
     * Unchecks [chip], unless [keepLast] is set and it is the last one checked (then it stays
     * checked). Returns whether the checked ids changed.
     */
    fun uncheck(chip: Chip, keepLast: Boolean): Boolean {
        val id = chip.id
        if (!checkedIds.contains(id)) {
            return false
        }
        if (keepLast && checkedIds.size == 1) {
            chip.isChecked = true
            return false
        }
        val changed = checkedIds.remove(id)
        if (chip.isChecked) {
            chip.isChecked = false
        }
        return changed
    }

    /** A chip's own checked change: kept in the checked ids, and reported when they change. */
    fun onCheckedChanged(chip: Chip, isChecked: Boolean) {
        val changed = if (isChecked) check(chip) else uncheck(chip, group.isSelectionRequired)
        if (changed) {
            val ids = ArrayList<Int>()
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                if (child is Chip && checkedIds.contains(child.id)) {
                    ids.add(child.id)
                }
            }
            onCheckedStateChangeListener?.onCheckedChanged(group, ids)
        }
    }

    companion object {
        private val handlers = WeakHashMap<ChipGroup, ChipSelectionHandler>()

        /** The handler of [group]: one for each group, made on first use. */
        @JvmStatic
        fun of(group: ChipGroup): ChipSelectionHandler =
            synchronized(handlers) { handlers.getOrPut(group) { ChipSelectionHandler(group) } }
    }
}
