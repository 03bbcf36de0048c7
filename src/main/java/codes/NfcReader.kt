package codes

/** NfcReader under the name its importers use. */
typealias NfcReader = scanning.NfcReader
