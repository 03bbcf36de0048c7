/*
 * Adapts ViewPager2 page events to one of four behaviours chosen by kind, with callbacks holding
 * what that behaviour acts on: a search screen for 0, a wallet screen for 1, a page state
 * controller for 2, and a list of further callbacks for 3. Each event method casts callbacks to
 * the type its kind expects, so a mismatched pair fails with ClassCastException only when an event
 * arrives. onPageScrolled and onPageScrollStateChanged ignore kinds they do not handle, whereas
 * onPageSelected treats every kind other than 0 to 2 as a list.
 */
package app.search.ui;

import app.util3.PrefsKt;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import co.zenbevo.android.lib.persistence.store.StoreManager$StoreType;

import controllers.PageStateController;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

import co.zenbevo.android.lib.persistence.store.StoreManager;

import stores.StoreWriter;

import travel.ticketless.app.activities.main.search.results.SearchIdleFragment;
import travel.ticketless.app.activities.main.tickets.wallet.WalletFragment;

/**
 * Page change callback that either forwards events to a single screen or,
 * for kind 3, dispatches them to a list of callbacks.
 */
public final class FragmentCallbackDispatcher extends OnPageChangeCallback {
    /**
     * Builds the list form: kind 3 with an empty ArrayList; 3 is only its initial capacity, and
     * the list grows as needed.
     */
    public FragmentCallbackDispatcher() {
        kind = 3;
        callbacks = new ArrayList<>(3);
    }
    public final int kind;
    /**
     * Its runtime type follows kind: SearchIdleFragment, WalletFragment, PageStateController or an
     * ArrayList of callbacks.
     */
    public final Object callbacks;

    @Override
    public void onPageScrolled(final int position, final float offset, final int offsetPixels) {
        switch (kind) {
            case 3: {
                // ArrayList's iterator fails fast if the list changes structurally mid-loop,
                // including from inside a callback; that is rethrown as IllegalStateException with
                // a clearer message.
                try {
                    for (final OnPageChangeCallback callback : (ArrayList<OnPageChangeCallback>) callbacks) {
                        callback.onPageScrolled(position, offset, offsetPixels);
                    }
                } catch (ConcurrentModificationException ex) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onPageSelected(final int newTab) {
        switch (kind) {
            case 1:
                // Acts only while the fragment is attached, since getActivity returns null
                // otherwise and the preferences need an activity; a selection made while detached
                // is not saved.
                final WalletFragment fragment = (WalletFragment) callbacks;
                final FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    fragment.setSignInVisibleState(false);
                    final SharedPreferences.Editor edit = PrefsKt.getNornerioPrefs(activity).edit();
                    edit.putInt("SELECTED_WALLET_ITEM", newTab);
                    edit.apply();
                }
                break;
            case 0:
                // The storeProvider field must be a StoreManager; the new index is written to its
                // GLOBAL store.
                StoreWriter.putInt(
                        ((StoreManager) ((SearchIdleFragment) this.callbacks).storeProvider).getStore(StoreManager$StoreType.GLOBAL),
                        "selected_search_tab_index",
                        newTab);
                break;
            // The page index is not passed on; selection and scroll-state changes both just call
            // update(false).
            case 2:
                ((PageStateController) this.callbacks).update(false);
                break;
            // Reached by kind 3 and any kind outside 0 to 2, all of which must hold an ArrayList.
            default:
                try {
                    for (final OnPageChangeCallback callback : (ArrayList<OnPageChangeCallback>) callbacks) {
                        callback.onPageSelected(newTab);
                    }
                } catch (ConcurrentModificationException ex) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
                }
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(final int index) {
        switch (kind) {
            case 1:
                // 0 is ViewPager2's idle scroll state, so dragging is cleared only once the pager
                // settles; dragging and settling states are ignored.
                if (index == 0) {
                    ((WalletFragment) callbacks).setDragging(false);
                }
                break;
            case 2:
                ((PageStateController) this.callbacks).update(false);
                break;
            case 3:
                try {
                    for (final OnPageChangeCallback callback : (ArrayList<OnPageChangeCallback>) callbacks) {
                        callback.onPageScrollStateChanged(index);
                    }
                } catch (ConcurrentModificationException ex) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Nothing checks that callbacks matches kind; a mismatch surfaces as a cast failure during the
     * first event.
     */
    public FragmentCallbackDispatcher(final int kind, final Object callbacks) {
        this.kind = kind;
        this.callbacks = callbacks;
    }
}
