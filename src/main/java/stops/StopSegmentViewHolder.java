/*
 * RecyclerView view holder base for stop rows. Subclasses implement bind to display a StopItem2
 * according to the StopSegmentType passed in.
 */
package stops;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import stops.StopsAdapter;

public abstract class StopSegmentViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(StopItem2 item, StopsAdapter.StopSegmentType segmentType);

    public StopSegmentViewHolder(View itemView) {
        super(itemView);
    }
}
