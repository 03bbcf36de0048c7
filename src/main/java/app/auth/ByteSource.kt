package app.auth

/**
 * The builder of a two-field option value (FlagAndNameValue: [first] is the enabled flag, [second]
 * the name), made empty for the given [kind].
 */
class ByteSource(val kind: Int) {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null
}
