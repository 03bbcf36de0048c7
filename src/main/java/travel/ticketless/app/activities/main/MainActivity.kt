package travel.ticketless.app.activities.main

/** MainActivity under the name its importers use. */
typealias MainActivity = travel.nornerio.app.activities.main.MainActivity
