/*
 * Builds the products definition registry, capturing the given ProductsDependencies in a new
 * definition object that is handed to ModuleFactory.create.
 */
package co.zenbevo.android.lib.products_api;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

import products.ProductsDependencies;

public abstract class ProductsModuleKt {
    public static final DefinitionRegistry productsModule(ProductsDependencies productsDependencies) {
        return ModuleFactory.create(new DIKt$productsModule$1(productsDependencies));
    }
}
