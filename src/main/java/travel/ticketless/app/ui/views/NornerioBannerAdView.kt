package travel.ticketless.app.ui.views

/** NornerioBannerAdView under the name its first-commit importers use. */
typealias NornerioBannerAdView = travel.nornerio.app.ui.views.NornerioBannerAdView
