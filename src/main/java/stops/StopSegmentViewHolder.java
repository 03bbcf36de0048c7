package stops;

import android.view.View;

import androidx.recyclerview.widget.H0_2;

import travel.nornerio.app.activities.reserve.stops.SelectStopsAdapter$StopSegmentType;

public abstract class StopSegmentViewHolder extends H0_2 {
    /**
     * Subclasses fill the row from the item and its segment type.
     */
    public abstract void bind(StopItem2 item, SelectStopsAdapter$StopSegmentType segmentType);

    public StopSegmentViewHolder(View itemView) {
        super(itemView);
    }
}
