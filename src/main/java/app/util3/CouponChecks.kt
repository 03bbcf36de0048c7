@file:JvmName("CouponChecks")

package app.util3

import android.content.Context
import links.LinkRepository

// The coupon checks and the link opener in the call form that takes every value as an argument.

fun isCouponAlreadyRedeemed(throwable: Throwable): Boolean = throwable.isCouponAlreadyRedeemed()

fun isCouponExpired(throwable: Throwable): Boolean = throwable.isCouponExpired()

fun isCouponNotFound(throwable: Throwable): Boolean = throwable.isCouponNotFound()

/** Opens [url] through [links], from [context]. */
fun openUrl(links: LinkRepository, url: String, context: Context?): Boolean = MessageDisplay.openUrl(links, url, context)
