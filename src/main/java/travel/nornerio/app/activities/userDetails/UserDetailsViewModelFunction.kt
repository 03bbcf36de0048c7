package travel.nornerio.app.activities.userDetails

import androidx.activity.ComponentActivity
import functions.ZeroArgFunction
import helpers.getKoinScope
import kotlin.jvm.internal.Lambda
import userdetails.BaseViewModel
import viewmodels.resolveViewModel

class UserDetailsViewModelFunction(@JvmField val activity: ComponentActivity): Lambda<BaseViewModel>(0), ZeroArgFunction<Any?> {
    /**
     * Passes the activity's view model store in both store positions, together with its default
     * creation extras and scope, to build the BaseViewModel.
     */
    override fun invoke(): BaseViewModel {
        val owner = activity.viewModelStore
        val extras = activity.defaultViewModelCreationExtras
        val viewModelClass = BaseViewModel::class.java
        return resolveViewModel(viewModelClass, owner, owner, extras, activity.getKoinScope())
    }
}
