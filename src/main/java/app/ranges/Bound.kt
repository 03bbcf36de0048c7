package app.ranges

/** A position bounding a range of DatePickerItemStyle's range list (start inclusive, end exclusive). */
class Bound(val position: Int)
