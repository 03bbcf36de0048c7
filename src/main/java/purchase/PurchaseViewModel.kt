package purchase

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import co.zenbevo.android.lib.models_common.products.ProductModel

/**
 * A product purchase's choice: the product and the id of the variant selected for it, each null
 * until chosen. A purchase request goes out only once both are set (CallbackHandler kind 21).
 */
class PurchaseViewModel(application: Application) : AndroidViewModel(application) {
    var product: ProductModel? = null
    var selectionId: String? = null

    /** The context the purchase request is made in: the application. */
    fun requestContext(): Context = getApplication()
}
