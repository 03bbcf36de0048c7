package selection

/** The chip group's checkable group (chips.ChipSelection), under the name its callers import. */
typealias ChipSelectionHandler = chips.ChipSelection
