/*
 * Builds the barcode generator dependency registry from a shared module definition that takes no
 * arguments.
 */
package co.zenbevo.android.lib.barcode_generator;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class BarcodeGeneratorModules {
    public static final DefinitionRegistry barcodeGeneratorModule() {
        return ModuleFactory.create(DIKt$barcodeGeneratorModule$1.t);
    }
}
