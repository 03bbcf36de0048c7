package loop

/** A control signal of an effect loop; only an [EffectControl] carries an effect to run. */
interface Control
