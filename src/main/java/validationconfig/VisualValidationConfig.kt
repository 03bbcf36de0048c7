package validationconfig

/** The app's client configuration, as the visual validation module serves it. */
typealias VisualValidationConfig = app.config4.AppClientConfig
