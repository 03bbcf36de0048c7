package values;

import app.util2.ByteArrays;

import crypto.bike.KeyWrapper;

/** A byte array value. */
public final class ByteArrayValue extends KeyWrapper {
  /** The value. */
  public final byte[] bytes;

  /**
   * Creates a byte array value with a given kind and bytes.
   *
   * @param kind kind of value.
   * @param bytes byte array containing the value.
   */
  public ByteArrayValue(final ValueKind kind, final byte[] bytes) {
    // Passes false to KeyWrapper where ReadOnlyBytes passes true; otherwise they match.
    super(kind, false);
    this.bytes = ByteArrays.copy(bytes);
  }
}
