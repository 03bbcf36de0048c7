package security

/** SecurityViewModel under the name its importers use. */
typealias SecurityViewModel = viewmodel.SecurityViewModel
