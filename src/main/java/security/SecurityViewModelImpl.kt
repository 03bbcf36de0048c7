package security

/** SecurityViewModel under the name its first-commit importers use. */
typealias SecurityViewModelImpl = viewmodel.SecurityViewModel
