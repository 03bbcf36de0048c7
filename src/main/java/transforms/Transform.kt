package transforms

/** A value transform (androidx.arch's Function) under the name its importers use. */
typealias Transform<I, O> = androidx.arch.core.util.Function<I, O>
