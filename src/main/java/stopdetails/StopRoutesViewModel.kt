package stopdetails

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel

/**
 * The view model whose stop routes SwitchCallback kind 14 turns into selectable route chips; the
 * chips' colours are resolved against its [context] (the application).
 */
open class StopRoutesViewModel(application: Application) : AndroidViewModel(application) {
    val context: Context get() = getApplication()
}
