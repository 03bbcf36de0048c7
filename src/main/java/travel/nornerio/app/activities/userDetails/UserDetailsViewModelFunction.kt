/*
 * Resolves the activity's BaseViewModel through Koin's resolveViewModel. It uses the activity's
 * ViewModelStore as owner, so the instance lives as long as that store keeps it across
 * configuration changes. The activity's default creation extras are passed along, and its Koin
 * scope supplies the dependencies.
 */
@file:OptIn(KoinInternalApi::class)

package travel.nornerio.app.activities.userDetails

import org.koin.core.annotation.KoinInternalApi
import androidx.activity.ComponentActivity
import functions.ZeroArgFunction
import org.koin.android.ext.android.getKoinScope
import kotlin.jvm.internal.Lambda
import userdetails.BaseViewModel
import org.koin.viewmodel.resolveViewModel

class UserDetailsViewModelFunction(@JvmField val activity: ComponentActivity): Lambda<BaseViewModel>(0), ZeroArgFunction<BaseViewModel> {
    override fun invoke(): BaseViewModel {
        val owner = activity.viewModelStore
        val extras = activity.defaultViewModelCreationExtras
        val viewModelClass = BaseViewModel::class
        return resolveViewModel(viewModelClass, owner, extras = extras, scope = activity.getKoinScope())
    }
}
