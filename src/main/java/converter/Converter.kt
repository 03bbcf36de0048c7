package converter

/** The app's client configuration, as the journey planning module serves it to its providers' registry. */
typealias Converter = app.config4.AppClientConfig
