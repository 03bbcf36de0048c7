/*
 * Describes which pair of window animations plays when an activity opens or closes, as parcelable
 * singletons that can be passed in an Intent. applyTo hands the pair to overridePendingTransition,
 * and Default skips that call so the system animation stays.
 */
package co.zenbevo.android.lib.ui.transition

import travel.nornerio.app.R
import android.app.Activity
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ActivityTransition : Parcelable {

    @Parcelize
    object Default : ActivityTransition()

    // Enter and exit values are animation resource ids
    @Parcelize
    object SlideUp : ActivityTransition() {
        override fun getEnterAnim(): Int = R.anim.slide_in_up

        override fun getExitAnim(): Int = R.anim.slide_out_down_behind
    }

    @Parcelize
    object SlideDown : ActivityTransition() {
        override fun getEnterAnim(): Int = R.anim.slide_in_down_behind

        override fun getExitAnim(): Int = R.anim.slide_out_down
    }

    /** The same as [applyTo], in the call form the agency list's handler uses. */
    fun applyTransition(activity: Activity) = applyTo(activity)

    @Suppress("DEPRECATION")
    fun applyTo(activity: Activity) {
        if (this != Default) {
            activity.overridePendingTransition(
                this.getEnterAnim(),
                this.getExitAnim()
            )
        }
    }

    /**
     * Zero is the base value; Default keeps it, and only the slide objects override both ids.
     */
    open fun getEnterAnim(): Int = 0

    open fun getExitAnim(): Int = 0

}
