package travel.nornerio.app.activities

/** The app's base activity (BaseNornerioActivity), under the name its first-commit subclasses use. */
typealias BaseActivity = BaseNornerioActivity
