package travel.nornerio.app.activities.settings.composable

import travel.nornerio.app.R
import app.compose.ComposableChecks
import app.compose.Composer
import app.compose.MutableValueState
import app.compose.NodeApplier
import app.compose.NodeUpdater
import app.compose.ObservableValueState
import app.functions.ContentSlot
import app.lambdas2.SettingsCoordinator
import app.lambdas2.SettingsScreenViewModel
import app.lambdas2.SettingsViewModel
import app.lambdas2.ViewState
import app.compose.ComposableContentHolder
import app.ui.core.Alignments
import app.ui.core.BaseModifier
import app.ui.keyboard.ColumnLayout
import app.ui.keyboard.LayoutScope
import app.util2.SettingsComposables
import app.util2.SettingsSpacers

class SettingsListContent(
    settingsState: ObservableValueState<*>,
    settingChangeHandler: SettingsScreenViewModel,
    actionHandler: SettingsCoordinator,
) : ContentSlot {
    @JvmField
    val settingsState: MutableValueState<*> = settingsState

    @JvmField
    val settingChangeHandler: SettingsViewModel = settingChangeHandler

    @JvmField
    val actionHandler: SettingsCoordinator = actionHandler

    override operator fun invoke(o1: Any?, o2: Any?, o3: Any?): Any {
        val it = o1 as LayoutScope
        val composer = o2 as Composer
        val changed = (o3 as Number).toInt()
        // When bits 1 to 3 of changed are clear, dirty gets 0x4 or 0x2 from the composer check;
        // otherwise changed is used as is. For example, changed 0 gives 0x4 or 0x2.
        val dirty = if ((changed and 0b1110) == 0) {
            changed or (if ((composer as androidx.compose.runtime.d_2).h(it)) 0x4 else 0x2)
        } else {
            changed
        }
        // The body is skipped only when dirty masked with 0b1011011 equals 0b10010 and the
        // composer check passes. For example, dirty 0x12 matches the mask and 0x14 does not.
        if ((dirty and 0b1011011) == 0b10010 && (composer as androidx.compose.runtime.d_2).I()) {
            (composer as androidx.compose.runtime.d_2).W()
        } else {
            val modifier = androidx.compose.foundation.e_2.k(
                androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.a_2.k(BaseModifier.INSTANCE, it), 16f, 0.0f, 2),
                androidx.compose.foundation.e_2.j(composer))
            val composerImpl = composer as androidx.compose.runtime.d_2
            // Column layout holding the settings sections between two spacers
            composerImpl.c0(-483455358)
            val measurePolicy = ColumnLayout.measurePolicy(
                androidx.compose.foundation.layout.c_2.c, Alignments.START, composerImpl)
            composerImpl.c0(-1323940314)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.q()
            val nodeFactory = androidx.compose.ui.node.d_2.b
            val content = androidx.compose.ui.layout.d_2.h(modifier)
            // An applier that is not a NodeApplier runs the invalid-applier check and then throws
            // NullPointerException.
            if (composerImpl.a !is NodeApplier) {
                ComposableChecks.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.f0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            androidx.compose.runtime.e_2.k(composerImpl, measurePolicy, androidx.compose.ui.node.d_2.f)
            androidx.compose.runtime.e_2.k(composerImpl, localMap, androidx.compose.ui.node.d_2.e)
            val setKeyHash = androidx.compose.ui.node.d_2.i
            if (composerImpl.O || composerImpl.R() != compositeKeyHash) {
                androidx.lifecycle.C_2.B(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            ComposableContentHolder.render(0, content, NodeUpdater(composerImpl), composerImpl, 2058660585)
            // Both spacers use this value, so the gap is the same before and after the sections.
            val spacing = 8f
            SettingsSpacers.leading(spacing, composerImpl, 54)
            composerImpl.c0(319820752)
            // One section is rendered per entry in the current ViewState, and an empty list leaves
            // only the two spacers.
            for (section in (settingsState.value as ViewState).sections) {
                // New handler objects are built for each section on every pass, and each holds
                // only its receiver.
                val settingChangeHandler = SettingChangeHandler(this.settingChangeHandler)
                val actionClickHandler = SettingActionHandler(actionHandler)
                val function1 = SettingDescriptionClickHandler(actionHandler)
                SettingsComposables.renderSection(section, settingChangeHandler, function1,
                    actionClickHandler, composerImpl, 8)
            }
            composerImpl.v(false)
            SettingsSpacers.trailing(spacing, composerImpl, 54)
            composerImpl.v(false)
            composerImpl.v(true)
            composerImpl.v(false)
            composerImpl.v(false)
        }
        return Unit
    }
}
