package app.account2

import app.function.ZeroArgFunction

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
	val getUserInfo: ZeroArgFunction,
) {

	/** The state before the account's own arrives: signed out, every optional entry hidden. */
	constructor() : this(false, false, false, false, false, false, false, { null })

	val isSignedIn: Boolean get() = signedIn
	val shouldShowJourneyHistory: Boolean get() = showJourneyHistory
	val shouldShowExternalCards: Boolean get() = showExternalCards
	val shouldShowRemoveAds: Boolean get() = showRemoveAds
	val shouldShowBranding: Boolean get() = showBranding

	/** The festive logo is shown while the Christmas theme is on. */
	val showAlternateLogo: Boolean get() = xmasEnabled
}
