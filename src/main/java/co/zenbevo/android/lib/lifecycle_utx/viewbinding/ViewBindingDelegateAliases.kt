package co.zenbevo.android.lib.lifecycle_utx.viewbinding

/** The fragment binding delegate that inflates its own view, under the name its callers use. */
typealias FragmentViewBindingDelegate<T> = InflateViewBindingLazy<T>

/** The binding delegate over an existing view, under the name its callers use. */
typealias ViewBindingDelegate<T> = ViewBindingLazy<T>
