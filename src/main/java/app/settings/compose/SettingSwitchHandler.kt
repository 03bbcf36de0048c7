/*
 * Adapts a boolean setting to a Compose switch: one instance fills in accessibility semantics, and
 * another forwards checked changes, both sharing the same setting and change callback.
 */
package app.settings.compose

import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import app.compose.lambdas.DispatchingLambda
import app.compose.semantics.SemanticsAction
import app.compose.semantics.SemanticsActionKeys
import app.compose.semantics.SemanticsConfig
import app.compose.semantics.SemanticsProps
import app.compose.semantics.SemanticsReceiver
import app.functions.BinaryFunction
import app.lambdas2.BooleanSetting

/**
 * Backs two lambdas of a setting switch: the semantics block (kind 0)
 * and the checked-change callback (kind 1).
 */
class SettingSwitchHandler : Function1<Any?, Any?> {
    private val kind: Int
    private val setting: BooleanSetting
    private val onSettingChanged: BinaryFunction<Any?, Any?, Any?>

    /**
     * Argument order alone picks the kind: passing the setting first gives the semantics handler,
     * and passing the callback first gives the checked-change handler.
     */
    constructor(setting: BooleanSetting, onSettingChanged: BinaryFunction<Any?, Any?, Any?>) {
        kind = 0
        this.setting = setting
        this.onSettingChanged = onSettingChanged
    }

    constructor(onSettingChanged: BinaryFunction<Any?, Any?, Any?>, setting: BooleanSetting) {
        kind = 1
        this.onSettingChanged = onSettingChanged
        this.setting = setting
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // The argument must be a SemanticsReceiver that is also a SemanticsConfig, or the
                // casts throw.
                val scope = arg as SemanticsReceiver
                SemanticsProps.setContentDescription(scope, setting.title)
                SemanticsProps.setRole(scope, 2)
                // Reflects setting.value as of this call.
                val state = if (setting.value) ToggleableState.On else ToggleableState.Off
                scope.toggleableState = state
                // onClick is built from the callback and setting, with a null label.
                val switchAction = DispatchingLambda(onSettingChanged, 20, setting)
                (scope as SemanticsConfig).set(SemanticsActionKeys.onClick, SemanticsAction(null, switchAction))
            }
            else -> {
                val checked = arg as Boolean
                // Forwards the setting's key, not the setting itself, with the new checked value.
                onSettingChanged.invoke(setting.key, checked)
            }
        }
        return Unit
    }
}
