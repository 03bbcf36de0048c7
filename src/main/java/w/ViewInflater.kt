package w

/** ViewInflater under the name its first-commit importers use. */
typealias ViewInflater = layout.ViewInflater
