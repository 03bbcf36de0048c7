package localstoreimpl

import android.content.Context
import app.android.context.ContextHolder
import localstore.LocalStore

/** Holds the application context from which each PreferencesStore opens its preferences file. */
class ContextLocalStore(context: Context) : LocalStore {
    val contextProvider = ContextHolder(context)
}
