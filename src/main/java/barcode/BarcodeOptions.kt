package barcode

/** BarcodeSpec under the name its first-commit importers use. */
typealias BarcodeOptions = barcodemodels.BarcodeSpec
