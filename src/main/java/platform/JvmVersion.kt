package platform

/**
 * The feature version of the Java runtime (9, 11, 17…), read from java.specification.version; null
 * where that is not a whole number (Java 8 and older give "1.8", Android gives "0.9"), which
 * callers take as a current runtime.
 */
object JvmVersion {
    val version: Int? = System.getProperty("java.specification.version")?.toIntOrNull()
}
