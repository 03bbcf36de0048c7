package parceling

/** InteropUtils under the name its importers use. */
typealias ParcelUtils = app.util.InteropUtils
