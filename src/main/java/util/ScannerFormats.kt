package util

/** The barcode formats a scanner looks for (ML Kit format constants, e.g. 256 = QR code). */
fun scannerFormats(vararg formats: Int): Set<Int> = formats.toSet()
