package crashreport

/** The rollout and the variant of it that a crash report's parameter comes from. */
data class RolloutVariant(val rolloutId: String, val variantId: String)
