package co.zenbevo.android.lib.ui.transition

import android.app.Activity
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ActivityTransition : Parcelable {

    @Parcelize
    object Default : ActivityTransition()

    // Enter and exit values are animation resource ids
    @Parcelize
    object SlideUp : ActivityTransition() {
        override fun getEnterAnim(): Int = 2130772023

        override fun getExitAnim(): Int = 2130771996
    }

    @Parcelize
    object SlideDown : ActivityTransition() {
        override fun getEnterAnim(): Int = 2130771997

        override fun getExitAnim(): Int = 2130772024
    }

    /**
     * Call right after startActivity or finish so the override applies to that transition.
     */
    @Suppress("DEPRECATION")
    fun applyTo(activity: Activity) {
        // Default skips the override, because passing 0 for both would turn the animation off
        // instead of keeping the system one.
        if (this != Default) {
            activity.overridePendingTransition(
                this.getEnterAnim(),
                this.getExitAnim()
            )
        }
    }

    /**
     * 0 means no animation resource. Only Default relies on these base values.
     */
    open fun getEnterAnim(): Int = 0

    open fun getExitAnim(): Int = 0

}
