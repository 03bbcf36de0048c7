package appconfig

/** Gives the current [AppConfig]. */
fun interface ConfigProvider {
    fun get(): AppConfig

    fun current(): AppConfig = get()
}
