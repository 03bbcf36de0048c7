package mk

/** The forced sign-in screen, the create-password screen's host, as the screen's actions call back to it (its listener: the flow's navigator). */
typealias CreatePasswordCallbacks = travel.ticketless.app.activities.susi.forced.ForcedSusiActivity
