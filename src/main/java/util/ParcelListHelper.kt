package util

/** InteropUtils under the name its importers use. */
typealias ParcelListHelper = app.util.InteropUtils
