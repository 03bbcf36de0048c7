package crashreport

/** A file attached to a crash report: its name and its bytes. */
class FileResource(val filename: String, val contents: ByteArray)
