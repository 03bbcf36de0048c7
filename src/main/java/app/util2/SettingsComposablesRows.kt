package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.callbacks.ContentSlot
import app.compose.Composer
import app.compose.util.ComposeUtils
import app.map.StopFilter
import app.viewmodels.ViewState
import icons.IconProvider
import travel.nornerio.app.usecase.customLocationFilters.CustomLocationFiltersUseCase
import travel.ticketless.app.usecase.transitFilters.TransitStopFilterType

/**
 * The settings rows under the names the map-layer sheets call them by; each forwards to the
 * top-level composable of SettingsComposables.kt. A row marked `indented = false` sits under a
 * switched-off parent and is shown disabled.
 */
object SettingsComposables {

    @Composable
    fun showIconCheckboxRow(
        modifier: Modifier = Modifier,
        drawablePainter: Painter,
        label: String,
        checked: Boolean,
        indented: Boolean = true,
        onCheckChange: (Boolean) -> Unit,
    ) = app.util2.showIconCheckboxRow(
        modifier = modifier,
        icon = drawablePainter,
        name = label,
        checked = checked,
        enabled = indented,
        onCheckedChange = onCheckChange,
    )

    /** A titled section ([showTitledSection]) whose rows are [content], drawn in the section's column. */
    @Composable
    fun section(
        modifier: Modifier?,
        title: String,
        content: ContentSlot,
    ) = showTitledSection(modifier = modifier ?: Modifier, title = title) { content.invoke(this) }

    /**
     * [showIconCheckboxRow] as compiled restart lambdas call it: with the [composer] and its
     * changed flags; bit 0 of [defaultFlags] marks [modifier] as left to its default. In the
     * compiled order [enabled] is the row's checked state and [selected] whether the row is active
     * (bit 4 of [defaultFlags]: left to its default, active), as the map filter sheet's rows pass them.
     */
    @JvmStatic
    @JvmName("showIconCheckboxRowWithComposer")
    fun showIconCheckboxRow(
        modifier: Modifier?,
        icon: Painter,
        name: String,
        enabled: Boolean,
        selected: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        composer: Composer,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        val rowModifier = if (defaultFlags and 1 != 0 || modifier == null) Modifier else modifier
        val body: @Composable () -> Unit = {
            showIconCheckboxRow(rowModifier, icon, name, enabled, defaultFlags and 16 != 0 || selected, onCheckedChange)
        }
        ComposeUtils.rememberComposableLambda(composer, 0x5e91c3, body).invoke(composer, changedFlags)
    }

    /**
     * The settings sheet ([app.util2.showSettingsContent]) as compiled restart lambdas call it: with
     * the [composer] and its changed flags. A null [iconProvider] leaves the sheet's own (Koin's);
     * a stop-type row hands [onTransitFilterPreferenceChanged] the stop type it toggles.
     */
    @JvmStatic
    fun showSettingsContent(
        config: ViewState,
        iconProvider: IconProvider?,
        onDismiss: () -> Any?,
        onPreferenceChanged: (Any?, Any?) -> Any?,
        onTransitFilterPreferenceChanged: (TransitStopFilterType) -> Unit,
        onCustomLocationFilterPreferenceChanged: (CustomLocationFiltersUseCase.Filter) -> Unit,
        onShowButtonLabelsChanged: (Boolean) -> Unit,
        composer: Composer,
        changedFlags: Int,
    ) {
        val onToggle: (StopFilter) -> Unit = { filter -> onTransitFilterPreferenceChanged(filter.type) }
        val body: @Composable () -> Unit = {
            if (iconProvider != null) {
                app.util2.showSettingsContent(config, iconProvider, { onDismiss() }, onPreferenceChanged, onToggle,
                    onCustomLocationFilterPreferenceChanged, onShowButtonLabelsChanged)
            } else {
                app.util2.showSettingsContent(state = config, onClose = { onDismiss() }, onAction = onPreferenceChanged,
                    onToggle = onToggle, onSelect = onCustomLocationFilterPreferenceChanged, onReport = onShowButtonLabelsChanged)
            }
        }
        ComposeUtils.rememberComposableLambda(composer, 0x2b84d7, body).invoke(composer, changedFlags)
    }

    /**
     * One settings section ([SettingsComposables2.renderSection]) as compiled content lambdas call
     * it: with the [composer] and its changed flags. A toggle hands [onSettingChanged] the
     * setting's key and new value, a tapped description link [onDescriptionClick] its key, and an
     * action row [onActionClick] its key.
     */
    @JvmStatic
    fun renderSection(
        section: app.lambdas2.Section,
        onSettingChanged: (Any?, Any?) -> Any?,
        onDescriptionClick: (String) -> Unit,
        onActionClick: (String) -> Unit,
        composer: Composer,
        changedFlags: Int,
    ) {
        val body: @Composable () -> Unit = {
            SettingsComposables2.renderSection(
                section,
                { setting, value -> onSettingChanged(setting.key, value) },
                onDescriptionClick,
                { action -> onActionClick(action.key) },
            )
        }
        ComposeUtils.rememberComposableLambda(composer, 0x3c5a19, body).invoke(composer, changedFlags)
    }
}
