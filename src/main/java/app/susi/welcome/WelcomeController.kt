package app.susi.welcome

/** The welcome screen's coordinator under the name the forced sign-in module registers it by. */
typealias WelcomeController = welcome.WelcomePresenter
