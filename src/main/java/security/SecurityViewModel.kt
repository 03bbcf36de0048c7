package security

/** SecurityViewModel under the name its first-commit importers use. */
typealias SecurityViewModel = viewmodel.SecurityViewModel
