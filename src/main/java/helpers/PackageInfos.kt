package helpers

/** PackageUtil under the name its first-commit importers use. */
typealias PackageInfos = app.util2.PackageUtil
