package parceling

/** InteropUtils under the name its first-commit importers use. */
typealias ParcelUtils = app.util.InteropUtils
