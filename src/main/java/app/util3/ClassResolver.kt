package app.util3

/** The runtime class of an object, as log messages record their source. */
object ClassResolver {

    @JvmStatic
    fun classOf(instance: Any): Class<*> = instance.javaClass

    @JvmStatic
    fun resolve(instance: Any): Class<*> = instance.javaClass

    @JvmStatic
    fun resolveClass(instance: Any): Class<*> = instance.javaClass

    @JvmStatic
    fun of(instance: Any): Class<*> = instance.javaClass
}
