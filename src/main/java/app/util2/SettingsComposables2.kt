/*
 * Renders a Compose settings screen from a SettingsBaseViewModel's LiveData: the screen lists
 * sections, each section lists its settings, and each setting is drawn as either a tappable action
 * row or a switch row. Callbacks are passed downward so that switch changes go to
 * viewModel.onBooleanChanged, while tapped action rows and tapped highlighted description text go
 * to the SettingsCoordinator. The composables hold no state beyond remembered values. The
 * displayed switch value comes from the setting passed in, so it changes only when the view model
 * emits a new view state.
 */
package app.util2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import app.cache.SettingsCacheKey
import app.lambdas2.ActionSetting
import app.lambdas2.BooleanSetting
import app.lambdas2.Section
import app.lambdas2.SettingsBaseViewModel
import app.lambdas2.SettingsCoordinator
import app.lambdas2.ViewState
import app.theme.AppSwitchColors
import vision.TextStyles

object SettingsComposables2 {

    fun SettingsCacheKey.toDisplayString(): String {
        return this.item.extractor()
    }

    @Composable
    fun renderSettingItem(
        setting: ActionSetting,
        onClick: (ActionSetting) -> Unit
    ) {
        // The whole row is the click target and shows a bounded ripple; the interaction source is
        // remembered so it survives recomposition.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = { onClick(setting) }
                )
                .padding(top = 8.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets the text column take the remaining width, which pushes the trailing
            // icon to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = setting.title,
                    color = colorResource(id = 2131100501),
                    style = (TextStyles::overlineStyle)()
                )
                setting.description?.let {
                    Text(
                        text = it,
                        color = colorResource(id = 2131100498),
                        style = (TextStyles::labelStyle)()
                    )
                }
                // The detail gets top padding only when a description sits above it.
                setting.detail?.let {
                    Text(
                        text = it,
                        color = colorResource(id = 2131100498),
                        style = (TextStyles::footnoteStyle)(),
                        modifier = if (setting.description == null) Modifier else Modifier.padding(top = 12.dp)
                    )
                }
            }
            Icon(
                painter = painterResource(id = 2131231026),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(id = 2131100643)
            )
        }
    }

    @Composable
    fun renderSection(
        section: Section,
        onBoolean: (BooleanSetting, Boolean) -> Unit,
        onValue: (String) -> Unit,
        onAction: (ActionSetting) -> Unit
    ) {
        Column(modifier = Modifier.padding(top = 8.dp)) {
            // The section title is optional; when it is null, the settings start directly below
            // the 8 dp top padding.
            section.title?.let {
                Text(
                    text = it,
                    color = colorResource(id = 2131100498),
                    style = (TextStyles::headlineStyle)()
                )
            }
            // A divider follows every item, including the last one; items that are neither
            // ActionSetting nor BooleanSetting render only the divider.
            section.settings.forEach { item ->
                when (item) {
                    is ActionSetting -> renderSettingItem(setting = item, onClick = onAction)
                    is BooleanSetting -> renderInputSetting(setting = item, handler = onBoolean, onValue = onValue)
                }
                Divider(color = colorResource(id = 2131100491), thickness = 1.dp)
            }
        }
    }

    @Composable
    fun renderInputSetting(
        setting: BooleanSetting,
        handler: (BooleanSetting, Boolean) -> Unit,
        onValue: (String) -> Unit
    ) {
        Column(modifier = Modifier.padding(bottom = 12.dp)) {
            // Accessibility sees the title row as one node described by the title, and its click
            // action toggles the setting to the opposite of its current value, mirroring the
            // switch.
            Row(
                modifier = Modifier.clearAndSetSemantics {
                    contentDescription = setting.title
                    onClick {
                        handler(setting, !setting.value)
                        true
                    }
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = setting.title,
                    color = colorResource(id = 2131100501),
                    style = (TextStyles::overlineStyle)(),
                    modifier = Modifier.weight(1f)
                )
                Switch(
                    checked = setting.value,
                    onCheckedChange = { newValue -> handler(setting, newValue) },
                    colors = AppSwitchColors.colors()
                )
            }
            // The description is plain text with an optional linked part marked by '|' characters.
            // The link color is read here because colorResource is composable and cannot run
            // inside remember's calculation lambda.
            setting.description?.let { description ->
                val linkColor = colorResource(id = 2131100643)
                // The text between the first two '|' marks is highlighted and tagged with the setting key.
                val annotated = remember(description) {
                    val builder = AnnotatedString.Builder()
                    val start = description.indexOf('|')
                    val end = description.indexOf('|', start + 1)
                    builder.append(description.replace("|", ""))
                    if (start >= 0 && end >= 0) {
                        builder.addStyle(SpanStyle(color = linkColor), start, end - 1)
                        builder.addStringAnnotation("key", setting.key, start, end - 1)
                    }
                    builder.toAnnotatedString()
                }
                ClickableText(
                    text = annotated,
                    style = (TextStyles::labelStyle)().copy(color = colorResource(id = 2131100498)),
                    onClick = { offset ->
                        annotated.getStringAnnotations("key", offset, offset).firstOrNull()?.let { onValue(it.item) }
                    }
                )
            }
            // The same spacing rule as in renderSettingItem applies here.
            setting.detail?.let {
                Text(
                    text = it,
                    color = colorResource(id = 2131100498),
                    style = (TextStyles::footnoteStyle)(),
                    modifier = if (setting.description == null) Modifier else Modifier.padding(top = 12.dp)
                )
            }
        }
    }

    @Composable
    fun renderSettingsScreen(
        viewModel: SettingsBaseViewModel,
        coordinator: SettingsCoordinator
    ) {
        // The initial empty ViewState renders an empty list until the LiveData first emits.
        val viewState by viewModel.viewState.observeAsState(ViewState(emptyList()))

        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { coordinator.onBack() }) {
                            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                        }
                    }
                )
            },
            backgroundColor = colorResource(id = 2131100615)
        ) { padding ->
            LazyColumn(modifier = Modifier.padding(padding)) {
                // There is one renderSection call per section; the lambdas only forward events to
                // the view model or the coordinator.
                items(viewState.sections) { section ->
                    renderSection(
                        section = section,
                        onBoolean = { setting, checked -> viewModel.onBooleanChanged(setting, checked) },
                        onValue = { key -> coordinator.openLink(key) },
                        onAction = { setting -> coordinator.onAction(setting) }
                    )
                }
            }
        }
    }
}
