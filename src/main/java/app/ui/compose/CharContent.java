/*
 * A restart lambda that calls `ValidationDialog.Display` again with the captured modifier, enabled
 * state, symbol and flags. It ignores the incoming changed argument and instead passes the stored
 * flags, with bit 0 set, through `updateChangedFlags`.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import app.compose.ComposeUtils;
import androidx.compose.ui.Modifier;

import app.util2.ValidationDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CharContent implements Function2 {
    public final Modifier state;
    public final boolean enabled;
    public final char symbol;
    public final int flags;
    public CharContent(final Modifier state, final boolean enabled, final char symbol, final int flags) {
        this.state = state;
        this.enabled = enabled;
        this.symbol = symbol;
        this.flags = flags;
    }
    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        Composer composer = (Composer) composerArg;
        // For example, stored flags of 6 are passed as 7 before `updateChangedFlags` is applied.
        ValidationDialog.Display(this.state, this.enabled, this.symbol, composer, ComposeUtils.updateChangedFlags(this.flags | 0x1));
        return Unit.INSTANCE;
    }
}
