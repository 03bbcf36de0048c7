package security

/** SecurityViewModel under the name its importers use. */
typealias SecurityViewModelImpl = viewmodel.SecurityViewModel
