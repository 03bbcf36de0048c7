/*
 * Supplies, on each call, a ParameterList holding the given DialogHost, the value
 * BindDialogManagerDefinition reads to build the manager.
 */
package co.zenbevo.android.lib.dialog_manager

import ki.ParameterList
import sf.ZeroArgFunction
import org.koin.core.parameter.parametersOf
import v4.DialogHost

internal class InjectDialogManagerFactory(
	val dialogHost: DialogHost
) : ZeroArgFunction<ParameterList> {
	override fun invoke(): ParameterList {
		return parametersOf(dialogHost)
	}
}
