package app.bindings

/** The search results component's binding listener, as the search scope registers it. */
typealias VehicleBindingContract = BindingListener
