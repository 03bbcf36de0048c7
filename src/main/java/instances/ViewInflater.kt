package instances

/** ui.ViewInflater under the name its importers use. */
typealias ViewInflater = ui.ViewInflater
