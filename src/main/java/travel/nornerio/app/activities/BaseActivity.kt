package travel.nornerio.app.activities

/** The app's base activity (BaseNornerioActivity), under the name its subclasses use. */
typealias BaseActivity = BaseNornerioActivity
