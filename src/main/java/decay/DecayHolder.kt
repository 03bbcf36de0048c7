package decay

import fling.FlingCalculator

/** Holds the fling calculator a decay animation reads its velocity from. */
class DecayHolder(val calculator: FlingCalculator)
