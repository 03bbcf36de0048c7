package productvariants

/** The variants screen's activity view model (the product's variants and the chosen smartcard) under the name the screen uses. */
typealias ProductVariantsViewModel = app.activation.RouteSearchViewModel
