/*
 * Compose content lambda for the travel-token selection fragment that picks its body by kind. Kind
 * 0 draws ScreenSection.Content from the fragment's view model, coordinator and error mapper, and
 * any other kind draws a Scaffold whose content is a kind-0 instance of this same class for the
 * same fragment. Both branches return Unit and can skip all drawing when the composer reports it
 * is skipping.
 */
package app.ticketing.state;

import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.compose.util.ComposeUtils;

import kotlin.jvm.functions.Function2;

import app.util3.ScreenSection;

import appupdate.ScaffoldComposable;

import travel.nornerio.app.activities.purchase.selectTravelToken.SelectTravelTokenFragment;

public final class SelectTravelTokenComposer implements Function2 {
    /**
     * 0 draws the screen content, and any other value draws the scaffold that wraps it.
     */
    public final int kind;
    public final SelectTravelTokenFragment fragment;

    public SelectTravelTokenComposer(SelectTravelTokenFragment selectTravelTokenFragment, int i) {
        this.kind = i;
        this.fragment = selectTravelTokenFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        SelectTravelTokenFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // nothing changed and the composer may skip this group
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The lazily created view model is read here and cast to TravelTokenViewModelBase,
                // so the fragment must supply that type.
                ScreenSection.Content((TravelTokenViewModelBase) fragment.viewModel.getValue(), fragment.coordinator, fragment.errorMapper, composer, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // Same skip check as the content branch, applied to the scaffold group.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The scaffold's content slot receives a kind-0 instance through
                // ComposeUtils.rememberLambda, so one fragment drives both levels.
                ScaffoldComposable.Scaffold(null, ComposeUtils.rememberLambda(composer2, -756238413, new SelectTravelTokenComposer(fragment, 0)), composer2, 48, 1);
                return Unit.INSTANCE;
        }
    }
}
