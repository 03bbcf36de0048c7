package app.util2

/** Typed parcelable reads from a bundle, under the name the picker result handlers import. */
typealias BundleParcels = extensions.BundleUtils
