package app.postpurchase

import d4.AnalyticsTracker
import travel.ticketless.app.activities.purchase.postPurchase.PostPurchaseFragment
import travel.ticketless.app.databinding.FragmentPostPurchaseBinding

/** The post-purchase screen's analytics tracker, as its click handler reads it. */
fun PostPurchaseFragment.getAnalytics(): AnalyticsTracker = analytics

/** The post-purchase screen's view binding, as its click handler reads it. */
fun PostPurchaseFragment.getBinding(): FragmentPostPurchaseBinding = binding
