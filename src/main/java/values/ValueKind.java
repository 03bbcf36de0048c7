/*
 * Four shared constants tell kinds of stored value apart; they carry no data and compare only by
 * reference.
 */
package values;

/** Kinds of stored values. */
public final class ValueKind {
  public static final ValueKind stringKind = new ValueKind();

  public static final ValueKind bytesKind = new ValueKind();

  public static final ValueKind listKind = new ValueKind();

  public static final ValueKind mapKind = new ValueKind();
}
