package codes

/** BarcodeScanner under the name its importers use. */
typealias BarcodeScanner = scanning.BarcodeScanner
