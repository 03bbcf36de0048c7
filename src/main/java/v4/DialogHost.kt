package v4

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/** An activity that shows dialogs through its [dialogManager]; FragmentActivity supplies the rest. */
interface DialogHost : LifecycleOwner {
    val dialogManager: DialogManager

    fun getSupportFragmentManager(): FragmentManager
}
