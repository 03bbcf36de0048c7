package travel.ticketless.app.ui.views

/** NornerioBannerAdView under the name its importers use. */
typealias NornerioBannerAdView = travel.nornerio.app.ui.views.NornerioBannerAdView
