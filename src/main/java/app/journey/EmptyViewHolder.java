/*
 * A view holder whose bind does nothing, so its item view stays as it was inflated.
 */
package app.journey;

import android.view.View;

public final class EmptyViewHolder extends SegmentViewHolder {
    @Override
    public final void bind(DetailItem detailItem, Integer position) {}

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
