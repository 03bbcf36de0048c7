package susi

/** The sign-up / sign-in flow's navigator as SusiActivity injects it; [close] leaves the flow. */
interface AppDependencies {
    fun close()
}
