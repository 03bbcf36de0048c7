package app.support

import app.codec2.TypedValueCodec
import app.store.PreferencesStore
import com.getkeepsafe.taptargetview.TapTargetView

class DualAction(
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
    val variant: Int
) : TapTargetView.Listener() {
    companion object {
        /** An int setting of the store (the journey planner's prioritisation); null while unset. */
        @JvmStatic
        fun getInteger(store: PreferencesStore, key: String): Int? = store[key]

        @JvmStatic
        fun putInteger(store: PreferencesStore, key: String, value: Int?) {
            store[key] = value
        }

        /** The same int setting, under the name the periodic workers' hash check reads it. */
        @JvmStatic
        fun getInt(store: PreferencesStore, key: String): Int? = getInteger(store, key)

        @JvmStatic
        fun putInt(store: PreferencesStore, key: String, value: Int?) = putInteger(store, key, value)
    }

    // Every variant runs the same actions
    override fun onTargetClick(switcher: TapTargetView) {
        when (variant) {
            0 -> {
                // The switcher is checked before onConfirm runs, so the callback sees the checked
                // state.
                switcher.dismiss(true)
                onConfirm()
            }
            else -> {
                switcher.dismiss(true)
                onConfirm()
            }
        }
    }

    /**
     * Cancel leaves the switcher as it is.
     */
    override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
        when (variant) {
            0 -> {
                onCancel()
            }
            else -> {
                onCancel()
            }
        }
    }
}

/**
 * This lets callers write store[key] = value; null is passed through to put.
 */
operator fun PreferencesStore.set(key: String, value: Int?) {
    put(key, value, TypedValueCodec.INT)
}

/**
 * Reads with the same INT codec that set writes with.
 */
operator fun PreferencesStore.get(key: String): Int? {
    return get(key, TypedValueCodec.INT) as Int?
}
