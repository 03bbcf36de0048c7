package app.agency

/**
 * Failed-load state carrying the throwable that ended the agency load.
 */
public data class LoadError(
  public val cause: Throwable
) : LoadState() {

  /** The throwable that ended the load, as the agency resource reports it. */
  public val error: Throwable
    get() = cause

  // Reported under the short name "Error".
  override fun toString(): String = "Error(cause=$cause)"
}
