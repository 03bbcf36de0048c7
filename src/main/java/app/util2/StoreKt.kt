/*
 * Reads and writes strings in a PreferencesStore through TypedValueCodec.STRING, and interpolates
 * floats.
 */
package app.util2

import app.codec2.TypedValueCodec
import app.store.PreferencesStore

public fun PreferencesStore.getString(
  key: String,
): String? = get(key, TypedValueCodec.STRING) as String?

/** [PreferencesStore.getString] called with the store as its first argument. */
@JvmName("getStringOf")
public fun getString(store: PreferencesStore, key: String): String? = store.getString(key)

/**
 * Not clamped: lerp(0, 8, 0.25) = 0.25·8 + 0.75·0 = 2, and fractions outside 0..1 extrapolate.
 */
public fun lerp(
  start: Float,
  stop: Float,
  fraction: Float,
): Float = fraction * stop + (1.0f - fraction) * start

public fun PreferencesStore.putString(
  key: String,
  value: String?,
) {
  put(key, value, TypedValueCodec.STRING)
}
