package eligibility

import features.FeatureConfig
import profiles.UserProfile

/** Whether a user may use a feature, when nothing has decided it yet. */
fun interface EligibilityChecker {
    fun check(profile: UserProfile, config: FeatureConfig): Boolean
}
