package helpers

/** PackageUtil under the name its importers use. */
typealias PackageInfos = app.util2.PackageUtil
