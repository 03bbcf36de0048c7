package app.account2


/**
 * Equality also compares getUserInfo, so two states differ if their actions aren't equal.
 */
data class ViewState(
	val signedIn: Boolean,
	val smartcardsEnabled: Boolean,
	val showRemoveAds: Boolean,
	val showJourneyHistory: Boolean,
	val showExternalCards: Boolean,
	val showBranding: Boolean,
	val xmasEnabled: Boolean,
	val getUserInfo: Function0<Any?>,
)
