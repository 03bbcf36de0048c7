package ads

/** The ads the screens show (app.ads.MainViewModelHolder, which Koin serves), under the name the search screen takes them by. */
typealias ScreenConfigProviderImpl = app.ads.MainViewModelHolder
