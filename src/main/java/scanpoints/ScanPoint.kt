package scanpoints

/** ZXing's result point under the name its first-commit importers use. */
typealias ScanPoint = com.google.zxing.ResultPoint
