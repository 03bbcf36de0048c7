/*
 * Resolves a DialogManager from the Koin scope tied to the given ComponentCallbacks, with no
 * qualifier, handing over the parameters function so the definition receives its DialogHost; each
 * call performs a fresh lookup.
 */
package co.zenbevo.android.lib.dialog_manager

import android.content.ComponentCallbacks
import org.koin.core.annotation.KoinInternalApi
import ki.ParameterList
import sf.ZeroArgFunction
import org.koin.android.ext.android.getKoinScope
import v4.DialogManager

class InjectDialogManagerLookup(
	val componentCallbacks: ComponentCallbacks,
	val parameters: ZeroArgFunction<ParameterList>
) : ZeroArgFunction<DialogManager> {
	@OptIn(KoinInternalApi::class)
	override fun invoke(): DialogManager {
		return componentCallbacks.getKoinScope().get(
			DialogManager::class,
			null,
			parameters
		)
	}
}
