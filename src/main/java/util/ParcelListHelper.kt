package util

/** InteropUtils under the name its first-commit importers use. */
typealias ParcelListHelper = app.util.InteropUtils
