package w

/** ViewInflater under the name its importers use. */
typealias ViewInflater = layout.ViewInflater
