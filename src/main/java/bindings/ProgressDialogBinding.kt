package bindings

/** ProgressDialogBinding under the name its first-commit importers use. */
typealias ProgressDialogBinding = views.ProgressDialogBinding
