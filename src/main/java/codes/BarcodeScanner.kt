package codes

/** BarcodeScanner under the name its first-commit importers use. */
typealias BarcodeScanner = scanning.BarcodeScanner
