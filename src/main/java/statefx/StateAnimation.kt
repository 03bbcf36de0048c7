package statefx

import android.animation.ValueAnimator

/** The animator a view runs on entering the drawable states [states] (Material's StateListAnimator.Tuple). */
class StateAnimation(val states: IntArray, val animator: ValueAnimator)
