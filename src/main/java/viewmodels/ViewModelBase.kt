package viewmodels

/** The analytics tracker, under the name the wallet screen is given it by (its eventTracker; guess from that name). */
typealias ViewModelBase = analytics.AnalyticsTracker
