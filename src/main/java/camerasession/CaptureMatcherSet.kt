package camerasession

/** The capture-result matchers still waiting on a camera session's results. */
class CaptureMatcherSet {
    @JvmField
    val matchers: HashSet<CaptureMatcher> = HashSet()
}
