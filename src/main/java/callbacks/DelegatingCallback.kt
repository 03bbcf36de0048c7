package callbacks

import chips.ChipSelection
import com.google.android.material.chip.Chip
import com.google.android.material.internal.MaterialCheckable

/**
 * A merged callback of several kinds; the one the project uses, kind 8, is a chip's internal
 * checked-change listener (Material's CheckableGroup's): a check or uncheck goes to the chip
 * group's [ChipSelection], and its listener hears of it when the checked ids changed.
 */
class DelegatingCallback(@JvmField val kind: Int, @JvmField val target: Any) :
    MaterialCheckable.OnCheckedChangeListener<Chip> {

    override fun onCheckedChanged(checkable: Chip, isChecked: Boolean) {
        when (kind) {
            8 -> {
                val selection = target as ChipSelection
                val changed = if (isChecked) {
                    selection.check(checkable)
                } else {
                    selection.uncheck(checkable, selection.requireSelection)
                }
                if (changed) {
                    selection.notifyListener()
                }
            }
        }
    }
}
