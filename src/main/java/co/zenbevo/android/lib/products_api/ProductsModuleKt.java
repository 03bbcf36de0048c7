package co.zenbevo.android.lib.products_api;

import org.koin.core.module.Module;


import products.ProductsDependencies;

public abstract class ProductsModuleKt {
    public static final Module productsModule(ProductsDependencies productsDependencies) {
        // The given dependencies are captured by the definition handed to the factory for this
        // module.
        return DIKt.productsModule(productsDependencies);
    }
}
