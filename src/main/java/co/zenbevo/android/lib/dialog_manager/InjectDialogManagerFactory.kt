package co.zenbevo.android.lib.dialog_manager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import v4.DialogHost

internal class InjectDialogManagerFactory(
	val dialogHost: DialogHost
) : () -> ParametersHolder {
	override fun invoke(): ParametersHolder {
		// Wraps dialogHost as the only parameter value, so the definition can fetch it by its
		// type.
		return parametersOf(dialogHost)
	}
}
