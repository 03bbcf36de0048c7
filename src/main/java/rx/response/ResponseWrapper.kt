package rx.response

/** A response that holds one value, read by [get] (rx.mapping.ResponseValueExtractor maps a stream of them to their values). */
interface ResponseWrapper {
    fun get(): Any
}
