package bytes

/** Okio's buffer, under the name these callers import. */
typealias Buffer = okio.Buffer
