package preferences

/** The settings view model's account source (the signed-in user's account). */
typealias SettingsSource = app.account.model.AccountSource2
