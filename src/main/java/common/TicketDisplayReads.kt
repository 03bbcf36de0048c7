package common

import android.content.Context
import app.resource.ValueHolder
import app.store.PreferencesStore
import app.util2.ResourceStateUtil
import app.util2.StorePrefs
import app.util2.ThemeColors

/** A text colour that reads on [color] (ThemeColors'), as the ticket display colours its bubble. */
fun contrastingTextColor(color: Int, context: Context): Int = ThemeColors.contrastingTextColor(color, context)

/** The holder's error (only a Failure carries one). */
fun exceptionOf(holder: ValueHolder<*>): Throwable? = ResourceStateUtil.exceptionOf(holder)

/** Writes a string value of the store ([StorePrefs.putString]). */
fun putString(store: PreferencesStore, key: String, value: String?) = StorePrefs.putString(store, key, value)
