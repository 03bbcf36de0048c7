/*
 * Compose content for `DisruptionsFragment`, with two kinds of lambda that share the usual skip
 * check. The outer kind builds a `Scaffold` whose content is a remembered lambda of kind 0. Kind 0
 * draws `DisruptionsScreen` from the fragment's view model and params. Both return `Unit`.
 */
package app.disruptions;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.Composer;
import app.compose.util.ComposeUtils;
import app.compose.lambdas.DisruptionsComposablesKt;

import appupdate.ScaffoldComposable;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import travel.ticketless.app.activities.disruptions.DisruptionsFragment;

public final class DisruptionsLambda implements Function2 {
    public final int kind;
    public final DisruptionsFragment fragment;
    public DisruptionsLambda(DisruptionsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        Unit unit = Unit.INSTANCE;
        DisruptionsFragment instance = this.fragment;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Skip when nothing changed and the composer may skip.
                if ((((Number) changedArg).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // The view model is resolved from the fragment's lazy when this content composes,
                // and the screen gets changed flags of 0.
                DisruptionsComposablesKt.DisruptionsScreen((ActivityViewModel) instance.viewModelLazy.getValue(), instance.params, composer, 0);
                return unit;
            }
            default: {
                Composer contentComposer = (Composer) composerArg;
                // Skip when nothing changed and the composer may skip.
                if ((((Number) changedArg).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) contentComposer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // `rememberComposableLambda` with a fixed key keeps the same kind 0 lambda across
                // recompositions, rather than handing `Scaffold` a new instance each time.
                ScaffoldComposable.Scaffold(null, (Function2) ComposeUtils.rememberComposableLambda(contentComposer, 240360553, new DisruptionsLambda(instance, 0)), contentComposer, 48, 1);
                return unit;
            }
        }
    }
}
