package createpassword

/** The create-password screen's presenter: its coordinator, as CreatePasswordPresenterFactory builds it. */
typealias CreatePasswordPresenter = app.createpassword.CreatePasswordCoordinator
