package tripgroups

/** A support option of a past trip's menu (the trip history's overflow menu), in menu order. */
sealed class SupportOption(val position: Int)

/** The menu's first support option. */
object FirstSupportOption : SupportOption(0)

/** The menu's second support option. */
object SecondSupportOption : SupportOption(1)

/** The menu's third support option. */
object ThirdSupportOption : SupportOption(2)

/** The menu's fourth support option. */
object FourthSupportOption : SupportOption(3)
