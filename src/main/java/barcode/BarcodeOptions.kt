package barcode

/** BarcodeSpec under the name its importers use. */
typealias BarcodeOptions = barcodemodels.BarcodeSpec
