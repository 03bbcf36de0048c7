package state

/** An entry of a keyed settings map that may be hidden or disabled (RangeUtil.filterMapKeys drops those). */
interface EntryState {
    val isHidden: Boolean
    val isDisabled: Boolean
}
