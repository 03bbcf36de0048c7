package app.variants

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable
import variantdetails.StoredVariant

/** Presents a variant: the one it shows. */
open class VariantPresenter(val storedVariant: StoredVariant)

/** The variant the user picks among a product's. */
open class VariantSelectionViewModel(val selectedVariant: Observable<Any>) : ViewModel()
