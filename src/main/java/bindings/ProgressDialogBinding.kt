package bindings

/** ProgressDialogBinding under the name its importers use. */
typealias ProgressDialogBinding = views.ProgressDialogBinding
