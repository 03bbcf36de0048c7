/*
 * RecyclerView holder base whose subclasses fill their view from a JourneyResultItem2 in bind.
 */
package app.journey.results;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ResultViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(final JourneyResultItem2 item);

    public ResultViewHolder(final View view) {
        super(view);
    }
}
