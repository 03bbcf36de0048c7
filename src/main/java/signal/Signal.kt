package signal

/** Signal under the name its first-commit importers use. */
typealias Signal = Unit
