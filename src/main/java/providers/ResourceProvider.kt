package providers

/** ResourceProvider under the name its first-commit importers use. */
typealias ResourceProvider = app.resources.ResourceProvider
