package extras

/** Extra arguments for making a view model (Lifecycle's CreationExtras). */
typealias ModelExtras = androidx.lifecycle.viewmodel.CreationExtras

typealias MutableModelExtras = androidx.lifecycle.viewmodel.MutableCreationExtras
