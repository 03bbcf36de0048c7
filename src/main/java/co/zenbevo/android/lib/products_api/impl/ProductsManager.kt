package co.zenbevo.android.lib.products_api.impl

/** The products manager under the name its importers use. */
typealias ProductsManager = ZenbeVoProductsManager
