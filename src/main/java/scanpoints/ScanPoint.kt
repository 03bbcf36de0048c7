package scanpoints

/** ZXing's result point under the name its importers use. */
typealias ScanPoint = com.google.zxing.ResultPoint
