package app.account2;

import C0.W_2;

import app.ui.screens.LocalViewModelStoreOwnerKey;

import appupdate.ScaffoldComposable;

import co.zenbevo.android.lib.dialog_manager.DialogExtensionsKt;

import kotlin.jvm.functions.Function2;

import travel.ticketless.app.activities.main.account.AccountFragment;
import travel.nornerio.app.activities.main.account.composable.AccountViewKt;

/**
 * Composable body whose mode i picks one layer. Mode 2 wraps mode 1 and mode 1 wraps mode 0, so
 * the nesting is dialog manager provider, then scaffold, then account view.
 */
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
        C0.f_2 composer = (C0.f_2) p1;
        int paramInt = ((Number) p2).intValue();
        switch (i) {
            case 0: {
                // Only bits 0, 1 and 3 of paramInt are tested. When they equal 2 and I() is true,
                // W() is called and the view below is not emitted.
                if ((paramInt & 11) == 2) {
                    androidx.compose.runtime.d_2 composer3 = (androidx.compose.runtime.d_2) composer;
                    if (composer3.I()) {
                        composer3.W();
                        return df.o_2.a;
                    }
                }
                AccountFragment fragment = this.fragment;
                AccountViewKt.AccountView(fragment.presenter, (AccountViewModelBase) fragment.viewModel.getValue(), composer, 0);
                return df.o_2.a;
            }
            case 1: {
                if ((paramInt & 11) == 2) {
                    androidx.compose.runtime.d_2 composer2 = (androidx.compose.runtime.d_2) composer;
                    if (composer2.I()) {
                        composer2.W();
                        return df.o_2.a;
                    }
                }
                AccountFragment f = this.fragment;
                // Hands the scaffold a new mode-0 instance, so the account view renders inside it.
                ScaffoldComposable.Scaffold(null, K0.e_2.b(composer, 304814548, new AccountScreenContent(f, 0)), composer, 48, 1);
                return df.o_2.a;
            }
            // Every i other than 0 or 1 lands here, not only 2.
            default: {
                if ((paramInt & 11) == 2) {
                    androidx.compose.runtime.d_2 composer1 = (androidx.compose.runtime.d_2) composer;
                    if (composer1.I()) {
                        composer1.W();
                        return df.o_2.a;
                    }
                }
                W_2 key = LocalViewModelStoreOwnerKey.key;
                AccountFragment f = this.fragment;
                // Provides the fragment's dialog manager under LocalViewModelStoreOwnerKey, then
                // renders mode 1 inside that provider.
                androidx.compose.runtime.e_2.a(key.a(DialogExtensionsKt.getDialogManager(f)), K0.e_2.b(composer, 277134396, new AccountScreenContent(f, 1)), composer, 56);
                return df.o_2.a;
            }
        }
    }
}
