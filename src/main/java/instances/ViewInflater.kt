package instances

/** ui.ViewInflater under the name its first-commit importers use. */
typealias ViewInflater = ui.ViewInflater
