/*
 * Compose content function that takes the Composer and the changed flags. Kind 0 draws the date
 * picker row from the view model's current state, with two time selection listeners over the
 * shared callbacks. Any other kind draws a scaffold whose content is a new kind-0 slot over the
 * same view model and callbacks, so the outer slot wraps the inner row. Both branches skip all
 * work when Compose reports nothing changed and allows skipping.
 */
package checkout;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import app.compose.util.ComposeUtils;
import app.util2.ItemRow;
import appupdate.ScaffoldComposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSlot implements Function2 {
    /**
     * Selects the branch: 0 draws the date picker row, and any other value draws the scaffold
     * around it.
     */
    public final int kind;
    public final ComposeViewHolder viewModel;
    public final PriceBreakdownAdapter callbacks;

    public ComposableSlot(ComposeViewHolder composeViewHolder, PriceBreakdownAdapter adapter, int kind) {
        this.kind = kind;
        this.viewModel = composeViewHolder;
        this.callbacks = adapter;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ComposerImpl composerImpl;
                // nothing changed and the composer may skip: leave the group as it is
                if ((((Number) changed).intValue() & 0xB) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The state is read and cast to DatePickerViewState on every recomposition.
                    // The two listeners differ only by their index, 0 and 1.
                    ItemRow.render((DatePickerViewState) this.viewModel.getState().getValue(), new TimeSelectionListener(this.callbacks, 0), new TimeSelectionListener(this.callbacks, 1), composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ComposerImpl composerImpl;
                // Same skip test as above. For example, changed = 2 gives 2 & 0xB = 2, so it skips
                // if the composer allows. changed = 3 gives 3, so it renders.
                if ((((Number) changed).intValue() & 0xB) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The content is a kind-0 slot built over the same view model and callbacks,
                    // so the scaffold shows the date picker row.
                    ScaffoldComposable.render(null, ComposeUtils.rememberLambda(composer, 326702902, new ComposableSlot(this.viewModel, this.callbacks, 0)), composer, 48, 1);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
