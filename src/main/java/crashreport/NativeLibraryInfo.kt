package crashreport

/** A native library a crash report names: its architecture, name and build id. */
data class NativeLibraryInfo(val arch: String, val libraryName: String, val buildId: String)
