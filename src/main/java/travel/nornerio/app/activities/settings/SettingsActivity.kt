package travel.nornerio.app.activities.settings

/** SettingsActivity under the name its importers use. */
typealias SettingsActivity = travel.ticketless.app.activities.settings.SettingsActivity
