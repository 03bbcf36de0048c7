package co.zenbevo.android.lib.barcode_generator.impl

/** ZenbeVoBarcodeService under the name its importers use. */
typealias BarcodeGeneratorImpl = co.zenbevo.android.lib.barcode_generator.impl.ZenbeVoBarcodeService
