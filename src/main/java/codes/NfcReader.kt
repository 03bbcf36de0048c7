package codes

/** NfcReader under the name its first-commit importers use. */
typealias NfcReader = scanning.NfcReader
