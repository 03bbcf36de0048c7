package app.bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the labeled month grid (mtrl_calendar_month_labeled_grid): its root, the day grid and
 * the month title. The int is the kind tag its callers pass (0).
 */
public final class MonthBinding implements ViewBinding {

    public final View root;
    public final View grid;
    public final View title;

    public MonthBinding(View root, View grid, View title, int kind) {
        this.root = root;
        this.grid = grid;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
