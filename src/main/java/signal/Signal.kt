package signal

/** Signal under the name its importers use. */
typealias Signal = Unit
