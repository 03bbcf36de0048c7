package datepicker

/** The parent of a date picker, told once the picked dates are complete: [DividerItem], as the reserve screen and the date dialog implement it. */
typealias PickerResultListener = DividerItem
