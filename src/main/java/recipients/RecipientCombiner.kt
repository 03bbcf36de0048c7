package recipients

/** A place marker change under the name SwitchLambda2 kind 22 (keep the first of two values) casts to. (guess) */
typealias RecipientCombiner = app.map.overlay.RecipientCombiner
