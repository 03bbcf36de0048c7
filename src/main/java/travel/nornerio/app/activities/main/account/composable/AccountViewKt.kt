/*
 * Draws the account screen as one vertically scrolling column: a logo, a stack of menu cards,
 * optional branding and the app version line. Data flows one way: the view model's LiveData is
 * observed as Compose state, and its flags decide which cards and which logo appear. Taps flow
 * back out through the coordinator's handlers, except sign-out, which goes to the dialog manager.
 * Apart from the scroll position and the remembered version string, the composable keeps no state
 * of its own, so each new emission simply redraws the column.
 */
@file:JvmName("AccountViewKt")

package travel.nornerio.app.activities.main.account.composable

import app.account2.AccountCoordinator
import app.account2.AccountViewModel
import app.account2.AccountViewModelBase
import app.account2.ViewState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util2.StopCallsComposables
import dialog.LocalDialogManager
import theme.AppTheme
import travel.nornerio.app.R
import vision.TextStyles
import app.util3.SystemInfoUtils

@Composable
fun AccountView(
    coordinator: AccountCoordinator,
    viewModel: AccountViewModelBase
) {
    // The caller must pass an AccountViewModel here, because only that subtype exposes liveState;
    // any other AccountViewModelBase fails this cast at composition time.
    val accountViewModel = viewModel as AccountViewModel
    // Until the LiveData emits, the screen composes with a default ViewState(), so the first frame
    // follows whatever defaults that class gives the flags; each later emission triggers a
    // recomposition.
    val viewState by accountViewModel.liveState.observeAsState(ViewState())
    // The dialog manager is read during composition because the click lambdas below run outside
    // composition, where CompositionLocals cannot be read.
    val dialogManager = LocalDialogManager.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.background)
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // The Boolean when covers both cases, so exactly one of two drawable ids is painted; a
            // null description leaves the logo out of the accessibility tree.
            Image(
                painter = painterResource(
                    when (viewState.showAlternateLogo) {
                        true -> 2131231238
                        false -> 2131231237
                    }
                ),
                contentDescription = null
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Signed-in users get history, cards and account details, while signed-out users get a
        // single sign-in card in their place; the cards after this branch show in both cases.
        if (viewState.isSignedIn) {
            // Show these buttons only if the user is signed in
            if (viewState.shouldShowJourneyHistory) {
                StopCallsComposables.MessageCard(
                    iconRef = R.drawable.ic_round_date_range_24,
                    titleText = stringResource(R.string.account_reservations_history_btn),
                    onClick = coordinator::onJourneyHistory
                )
            }
            if (viewState.shouldShowExternalCards) {
                StopCallsComposables.MessageCard(
                    iconRef = R.drawable.ic_round_credit_card_24,
                    titleText = stringResource(R.string.account_tokens_btn),
                    onClick = coordinator::onExternalCards
                )
            }
            StopCallsComposables.MessageCard(
                iconRef = R.drawable.ic_round_person_pin_24,
                titleText = stringResource(R.string.user_details_btn),
                onClick = coordinator::onManageAccount
            )
        } else {
            StopCallsComposables.MessageCard(
                iconRef = R.drawable.ic_round_account_circle_24,
                titleText = stringResource(R.string.sign_in),
                onClick = coordinator::onSignIn
            )
        }
        StopCallsComposables.MessageCard(
            iconRef = R.drawable.ic_round_settings_24,
            titleText = stringResource(R.string.general_settings_btn),
            onClick = coordinator::onSettings
        )
        // The remove-ads card shows only while the view state's shouldShowRemoveAds flag is set.
        if (viewState.shouldShowRemoveAds) {
            StopCallsComposables.MessageCard(
                iconRef = R.drawable.ic_baseline_money_off_24,
                titleText = stringResource(R.string.remove_adverts_title),
                onClick = coordinator::onRemoveAds
            )
        }
        StopCallsComposables.MessageCard(
            iconRef = R.drawable.ic_baseline_card_giftcard_24,
            titleText = stringResource(R.string.about_section_gift_ticket),
            onClick = { coordinator.onGiftTicket(viewState, dialogManager) }
        )
        StopCallsComposables.MessageCard(
            iconRef = R.drawable.ic_round_code_24,
            titleText = stringResource(R.string.open_source_licences),
            onClick = coordinator::onAcknowledgements
        )
        if (viewState.isSignedIn) {
            // Context is read during composition for the same reason as the dialog manager: the
            // sign-out click handler cannot read LocalContext itself.
            val context = LocalContext.current
            StopCallsComposables.MessageCard(
                iconRef = R.drawable.ic_round_logout_24,
                titleText = stringResource(R.string.account_sign_out_btn),
                onClick = { dialogManager.showSignOutDialog(context) }
            )
        }
        if (viewState.shouldShowBranding) {
            // The description is resolved here because the semantics block below is not composable
            // and cannot call stringResource.
            val brandingDescription = stringResource(2132017271)
            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(top = 36.dp)
                    .align(Alignment.CenterHorizontally)
                    // Text and logo are read out as one element with the description above
                    .clearAndSetSemantics { contentDescription = brandingDescription }
            ) {
                Text(
                    text = stringResource(R.string.powered_by_transit_app),
                    color = colorResource(2131100498),
                    fontSize = 9.sp,
                    style = TextStyles.bodySmallStyle()
                )
                Image(
                    painter = painterResource(2131231254),
                    contentDescription = null
                )
            }
            // The gap above the version line is 8dp after the branding block and 12dp without it.
            Spacer(modifier = Modifier.height(8.dp))
        } else {
            Spacer(modifier = Modifier.height(12.dp))
        }
        val context = LocalContext.current
        // remember keeps the version string for as long as this composable stays in the
        // composition, so recompositions from state updates do not query it again.
        val appVersion = remember { SystemInfoUtils.getAppVersionString(context) }
        Text(
            text = stringResource(R.string.about_section_version_x, appVersion),
            modifier = Modifier
                .wrapContentWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .align(Alignment.CenterHorizontally),
            color = colorResource(2131100495),
            style = TextStyles.bodySmallStyle()
        )
        // In a vertically scrolling column the height constraint is unbounded, so this spacer
        // takes no extra height.
        Spacer(modifier = Modifier.fillMaxSize())
    }
}
