package configimpl

/** The app's config (what ConfigProvider.getConfig gives) under the name the arrival rows' suppliers cast it to. */
typealias RemoteConfig = app.config2.AppConfig
