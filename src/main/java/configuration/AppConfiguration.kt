package configuration

/** The app configuration the favourites module reads, i.e. what ConfigProvider.get() serves. */
typealias AppConfiguration = app.config4.AppClientConfig
