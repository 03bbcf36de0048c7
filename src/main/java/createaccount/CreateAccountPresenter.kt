package createaccount

/** The create-account screen's presenter: its coordinator, as CreateAccountPresenterFactory builds it. */
typealias CreateAccountPresenter = susi.createaccount.CreateAccountCoordinator
