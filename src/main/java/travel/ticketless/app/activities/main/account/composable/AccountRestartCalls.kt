package travel.ticketless.app.activities.main.account.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.account2.AccountCoordinator
import app.account2.AccountViewModelBase
import app.compose.RestartCalls

/**
 * The account tab's screen (travel.nornerio.app.activities.main.account.composable.AccountView) as
 * its restart lambda (ralvalix.MultiScreenLambda) calls it from this package: with the composer
 * and the changed flags handed over explicitly, through app.compose.RestartCalls (Java).
 */
fun AccountView(coordinator: AccountCoordinator, viewModel: AccountViewModelBase, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        travel.nornerio.app.activities.main.account.composable.AccountView(coordinator, viewModel)
    }
    RestartCalls.content(content, composer, changed)
}
