/*
 * Builds the account screen as three nested composable lambdas in one class, chosen by i. Kind 2
 * provides the fragment's dialog manager under LocalViewModelStoreOwnerKey.key and composes kind 1
 * inside it. Kind 1 places kind 0 in a Scaffold, and kind 0 draws AccountView from the fragment's
 * presenter and view model. Each kind passes the same fragment down, and each returns early when
 * the composer reports it is skipping.
 */
package app.account2;

import androidx.compose.runtime.ProvidableCompositionLocal;

import app.ui.screens.LocalViewModelStoreOwnerKey;

import appupdate.ScaffoldComposable;

import co.zenbevo.android.lib.dialog_manager.DialogExtensionsKt;

import kotlin.jvm.functions.Function2;

import travel.ticketless.app.activities.main.account.AccountFragment;
import travel.nornerio.app.activities.main.account.composable.AccountViewKt;

public final class AccountScreenContent implements Function2 {
    // 0: account view, 1: scaffold around it, 2: dialog manager provider around the scaffold
    public final int i;
    public final AccountFragment fragment;

    public AccountScreenContent(AccountFragment fragment, int i) {
        this.i = i;
        this.fragment = fragment;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.i;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        // p2 carries the Compose change flags as a Number.
        int paramInt = ((Number) p2).intValue();
        switch (i) {
            case 0: {
                // When the flags masked with 11 equal 2 and the composer is skipping, the body is
                // not re-run and the previous output stays.
                if ((paramInt & 11) == 2) {
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                    if (composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                AccountFragment fragment = this.fragment;
                // The fragment's view model must be an AccountViewModelBase, or this cast throws
                // ClassCastException.
                AccountViewKt.AccountView(fragment.getPresenter(), (AccountViewModelBase) fragment.getViewModel(), composer, 0);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                if ((paramInt & 11) == 2) {
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                AccountFragment f = this.fragment;
                // The fixed key identifies this lambda's group across recompositions, even though
                // a new inner AccountScreenContent is built on each call.
                ScaffoldComposable.Scaffold(null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 304814548, true, new AccountScreenContent(f, 0)), composer, 48, 1);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                if ((paramInt & 11) == 2) {
                    androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
                    if (composer1.getSkipping()) {
                        composer1.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                ProvidableCompositionLocal key = LocalViewModelStoreOwnerKey.key;
                AccountFragment f = this.fragment;
                // Everything composed under kind 1 reads the dialog manager through this
                // composition local.
                androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(key.provides(DialogExtensionsKt.getDialogManager(f)), (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 277134396, true, new AccountScreenContent(f, 1)), composer, 56);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
