package values;

import app.util2.ByteArrays;

import crypto.bike.KeyWrapper;

/** A byte array value. */
public final class ReadOnlyBytes extends KeyWrapper {
  /** The value. */
  public final byte[] bytes;

  /**
   * Creates a byte array value with a given kind and bytes.
   *
   * @param kind kind of value.
   * @param bytes byte array containing the value.
   */
  public ReadOnlyBytes(final ValueKind kind, final byte[] bytes) {
    // Passes true to KeyWrapper where ByteArrayValue passes false; otherwise they match.
    super(kind, true);
    this.bytes = ByteArrays.copy(bytes);
  }
}
