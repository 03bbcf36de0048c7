package co.zenbevo.android.lib.dialog_manager

import android.content.ComponentCallbacks
import ki.ParameterList
import sf.ZeroArgFunction
import app.util3.FragmentKoinScope
import v4.DialogManager

class InjectDialogManagerLookup(
	val componentCallbacks: ComponentCallbacks,
	val parameters: ZeroArgFunction<ParameterList>
) : ZeroArgFunction<DialogManager> {
	override fun invoke(): DialogManager {
		// Resolves DialogManager from the scope tied to componentCallbacks. The parameters are
		// handed over as a function rather than a list.
		return FragmentKoinScope.getScope(componentCallbacks).b(
			null,
			parameters,
			DialogManager::class
		)
	}
}
