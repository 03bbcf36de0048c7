package appconfig

/** Gives the current [AppConfig]. */
fun interface ConfigProvider {
    fun get(): Any

    fun current(): Any = get()
}
