package co.zenbevo.android.lib.barcode_generator;

import org.koin.core.module.Module;


public abstract class BarcodeGeneratorModules {
    public static final Module barcodeGeneratorModule() {
        // Uses a shared definition instance, so this module takes no arguments.
        return DIKt.getBarcodeGeneratorModule();
    }
}
