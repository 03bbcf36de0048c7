package callbacks

import com.google.android.material.chip.Chip
import com.google.android.material.internal.MaterialCheckable
import selection.ChipSelectionHandler

/**
 * A merged callback of several kinds; the one the project uses, kind 8, is a chip's internal
 * checked-change listener that hands each change to the chip group's [ChipSelectionHandler].
 */
class DelegatingCallback(@JvmField val kind: Int, @JvmField val target: Any) :
    MaterialCheckable.OnCheckedChangeListener<Chip> {

    override fun onCheckedChanged(checkable: Chip, isChecked: Boolean) {
        when (kind) {
            8 -> (target as ChipSelectionHandler).onCheckedChanged(checkable, isChecked)
        }
    }
}
