package app.agency

/**
 * Failed-load state carrying the throwable that ended the agency load.
 */
public data class LoadError(
  public val cause: Throwable
) : LoadState() {

  // Reported under the short name "Error".
  override fun toString(): String = "Error(cause=$cause)"
}
