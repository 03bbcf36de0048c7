package support

/** AppBarBinding under the name its first-commit importers use. */
typealias AppBarBinding = appbar.AppBarBinding
