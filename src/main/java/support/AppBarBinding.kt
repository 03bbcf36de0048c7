package support

/** AppBarBinding under the name its importers use. */
typealias AppBarBinding = appbar.AppBarBinding
