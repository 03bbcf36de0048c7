package Jf

/** The parallelism check of kotlinx's limitedParallelism (internal there). */
object b_2 {
    @JvmStatic
    fun c(parallelism: Int) {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }
}
