package scanning

/** ZXing Android Embedded's barcode result under the name its first-commit importers use. */
typealias ScanResult = com.journeyapps.barcodescanner.BarcodeResult
