package mainscreen

import travel.nornerio.app.activities.main.MainActivity

/**
 * Kind 0: once the main screen's prompt is dismissed, does what onResume skipped while it showed:
 * binds the ads to the activity and starts watching the wallet (once per activity). Other kinds
 * are not used.
 */
class PromptDismissCallback(val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                activity.bannerController.bindActivity(activity)
                if (!activity.initialLoadDone) {
                    activity.observeWalletTickets()
                }
                activity.initialLoadDone = true
            }
            else -> throw IllegalStateException("PromptDismissCallback kind $kind")
        }
    }
}
