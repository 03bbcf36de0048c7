/*
 * Classifies a failure as one of three coupon errors by asking NetworkErrors whether it carries a
 * named error. It also switches a TabLayout on or off together with each tab's view and that
 * view's direct children.
 */
@file:JvmName("CouponKt")

package app.util3

import co.zenbevo.android.lib.networking.error.NetworkErrors
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout

fun Throwable.isCouponAlreadyRedeemed(): Boolean {
    return NetworkErrors.isError("CouponAlreadyRedeemed", this)
}

fun Throwable.isCouponExpired(): Boolean {
    return NetworkErrors.isError("CouponExpired", this)
}

fun Throwable.isCouponNotFound(): Boolean {
    return NetworkErrors.isError("CouponNotFound", this)
}

fun TabLayout.setTabsEnabled(isEnabled: Boolean) {
    // intRangeUntil yields 0..tabCount-1, so a layout with no tabs loops zero times.
    val indices: IntRange = intRangeUntil(0, tabCount)
    for (index in indices) {
        val tab: TabLayout.Tab? = getTabAt(index)
        // A null tab is passed over.
        tab?.setTabViewEnabled(isEnabled)
    }

    this.isEnabled = isEnabled

    // Hide the selected tab indicator while the tabs are disabled
    setSelectedTabIndicatorColor(
        ContextCompat.getColor(
            this.context,
            if (isEnabled) 2131100643 else android.R.color.transparent
        )
    )
}

/**
 * Enables or disables a tab's view and its direct children.
 */
fun TabLayout.Tab.setTabViewEnabled(isEnabled: Boolean) {
    this.view.isEnabled = isEnabled

    val childCount: Int = this.view.childCount
    for (index in 0 until childCount) {
        (this.view.getChildAt(index) ?: throw IndexOutOfBoundsException()).isEnabled = isEnabled
    }
}
