package travel.ticketless.app.activities

/** The app's base activity (BaseNornerioActivity), under the name its subclasses use. */
typealias BaseActivity = travel.nornerio.app.activities.BaseNornerioActivity
