package extensions

/** The class a log entry is tagged with: the runtime class of the object that logs. */
object ClassTags {
    @JvmStatic
    fun of(instance: Any): Class<*> = instance.javaClass
}
