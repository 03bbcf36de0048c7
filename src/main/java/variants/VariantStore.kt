package variants

/** VariantPresenter (which holds the variant shown) under the name the merged CallbackHandler gives it. */
typealias VariantStore = app.variants.VariantPresenter
