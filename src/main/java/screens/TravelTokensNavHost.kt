package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.callbacks.PelmeTorErrorMapper
import tokens.TravelTokenConfig
import tokens.TravelTokensViewModelContract
import travel.nornerio.app.R
import travel.nornerio.app.activities.pelmetor.PelmeTorViewModel
import travel.nornerio.app.activities.pelmetor.composable.pelmeTorScaffold
import travel.ticketless.app.activities.pelmetor.composable.TravelTokenTypeListView

/**
 * The travel token screens: the registered token list ("travelTokenList") and the token types to
 * add one from ("travelTokenTypeList"). Each destination carries its title as its label, which
 * PelmeTorFragment puts on its toolbar; [tokenConfig] (the coordinator) takes a selected type on to
 * registration.
 */
@Composable
fun TravelTokensNavHost(
    viewModel: TravelTokensViewModelContract,
    tokensArgs: PelmeTorErrorMapper,
    tokenConfig: TravelTokenConfig,
    navController: NavHostController,
    startDestination: String,
) {
    val listTitle = stringResource(R.string.travel_tokens_title)
    val typesTitle = stringResource(R.string.travel_token_types_title)
    // The screens read the state PelmeTorViewModel keeps, so the contract must be one.
    val tokensViewModel = viewModel as PelmeTorViewModel
    val graph = remember(navController, startDestination) {
        navController.createGraph(startDestination) {
            composable("travelTokenList") {
                pelmeTorScaffold(tokensViewModel, tokensArgs)
            }
            composable("travelTokenTypeList") {
                TravelTokenTypeListView(tokensViewModel, tokenConfig, tokensArgs)
            }
        }.apply {
            findNode("travelTokenList")?.label = listTitle
            findNode("travelTokenTypeList")?.label = typesTitle
        }
    }
    NavHost(navController, graph)
}
