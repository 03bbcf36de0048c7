package variants

/** A variant row's state in the variants list; [app.activation.ProductVariantItem.selected] is its expansion. */
internal typealias ProductVariant = app.activation.ProductVariantItem
