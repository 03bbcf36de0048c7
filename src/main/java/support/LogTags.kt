package support

/** Log tags of the transport runtime: "TRuntime." before the component's name. */
object LogTags {
    fun tagFor(name: String): String = "TRuntime.$name"
}
