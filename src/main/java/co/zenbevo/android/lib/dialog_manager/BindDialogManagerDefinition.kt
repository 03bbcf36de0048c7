/*
 * Builds a DialogManagerImpl for a Koin definition from the DialogHost carried in the supplied
 * ParameterList.
 */
package co.zenbevo.android.lib.dialog_manager

import ki.ParameterList
import org.koin.core.scope.Scope
import sf.BinaryFunction
import v4.DialogHost

internal object BindDialogManagerDefinition : BinaryFunction<Scope, ParameterList, DialogManagerImpl> {
	override fun invoke(scope: Scope, it: ParameterList): DialogManagerImpl {
		val dialogHost: DialogHost = it.get()
		return DialogManagerImpl(
			dialogHost
		)
	}
}
