/*
 * RecyclerView holder base whose subclasses fill their view from a JourneySegmentItem in bind.
 */
package app.journey.results;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class JourneyViewHolder extends RecyclerView.ViewHolder {
    public JourneyViewHolder(final View view) {
        super(view);
    }
    public abstract void bind(final JourneySegmentItem item);
}
