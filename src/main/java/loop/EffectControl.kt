package loop

/** The control signal that asks the loop to run [effect]. */
class EffectControl(val effect: Any?) : Control
