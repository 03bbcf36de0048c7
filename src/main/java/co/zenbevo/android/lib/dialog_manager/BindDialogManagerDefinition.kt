package co.zenbevo.android.lib.dialog_manager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import v4.DialogHost

/**
 * Builds the manager from the DialogHost found in the parameters. The host must be among them, as
 * InjectDialogManagerFactory supplies.
 */
internal object BindDialogManagerDefinition : Function2<Scope, ParametersHolder, ZenbeVoDialogManager> {
	override fun invoke(scope: Scope, it: ParametersHolder): ZenbeVoDialogManager {
		val dialogHost: DialogHost = it.get()
		return ZenbeVoDialogManager(
			dialogHost
		)
	}
}
