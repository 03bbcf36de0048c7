/*
 * Binds one of two journey-detail rows: a disruption summary row or a destination row. The
 * constructor casts the item view to the matching custom view, wraps it in a MultiViewBinding and
 * sends the view's click stream into the host adapter's shared clicks subject. The constructor
 * takes view type 1 as the disruption row and any other type as the destination row, while bind
 * takes type 0 as the destination row and any other type as the disruption row. The item field
 * holds different objects by row type: the host adapter for destination rows, which bind reads for
 * its navigator, and the last bound DisruptionsItem for disruption rows.
 */
package app.journey;

import app.ui.binding.MultiViewBinding;

import app.util2.ThemeColors;
import app.util2.ViewClicks;

import app.util3.ResourceIcons;

import android.content.Context;
import android.view.View;

import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyNodeModel;
import co.zenbevo.android.lib.transit_api.model.DisruptionSeverity;

import androidx.core.content.ContextCompat;

import functions.TaggedFunction;

import java.util.Iterator;

import validation.TicketValidator;

import travel.ticketless.app.activities.disruptions.DisruptionsContract;
import travel.ticketless.app.ui.views.DisruptionRowView;
import travel.nornerio.app.ui.views.JourneySegmentDetailsDestinationView;

import androidx.viewbinding.ViewBinding;

/** View holder for the destination row (type 0) and the disruptions row (type 1). */
public final class DisruptionsViewHolder extends SegmentViewHolder {

  /**
   * bind casts this back to MultiViewBinding and fills its secondary view.
   */
  public final ViewBinding binding;

  /** The adapter for the destination row, the bound item for the disruptions row. */
  public Object item;

  /**
   * Set once in the constructor; it chooses both the layout cast and the bind path.
   */
  public final int viewType;

  public DisruptionsViewHolder(final JourneyDetailsAdapter host, final View view, final int viewType) {
    super(view);
    this.viewType = viewType;
    switch (viewType) {
      case 1:
        {
          DisruptionRowView rowView = (DisruptionRowView) view;
          binding = new MultiViewBinding(rowView, rowView, 3);
          // Each row click is mapped through a TaggedFunction holding this holder and then pushed
          // into the adapter's clicks subject, so the adapter receives one merged stream.
          ViewClicks.clicks(rowView).map(new TaggedFunction(25, this)).subscribe(host.clicks);
          return;
        }
      default:
        {
          // Kept so that bind can reach the adapter's navigator each time the row is bound.
          item = host;
          JourneySegmentDetailsDestinationView destinationView =
              (JourneySegmentDetailsDestinationView) view;
          binding = new MultiViewBinding(destinationView, destinationView, 5);
          // Stop clicks go through ItemMapper.stopPairMapper into the same adapter subject.
          destinationView
              .getStopClicks()
              .map(ItemMapper.stopPairMapper)
              .subscribe(host.clicks);
          return;
        }
    }
  }

  @Override
  public final void bind(final DetailItem detailItem, final Integer position) {
    switch (viewType) {
      case 0:
        {
          Destination destination = (Destination) detailItem;
          JourneySegmentDetailsDestinationView view =
              (JourneySegmentDetailsDestinationView) ((MultiViewBinding) binding).secondary;
          // The enabled flag is read from the adapter's navigator on every bind, so a change there
          // shows on the next rebind.
          boolean enabled =
              ((TicketValidator) ((JourneyDetailsAdapter) item).navigator).isEnabled();
          JourneyNodeModel node = destination.destination;
          Integer previousSegmentColour = destination.previousSegmentColour;
          view.bind(destination.arrivalTime, node, position, previousSegmentColour, enabled);
          return;
        }
      default:
        {
          DisruptionsItem disruptionsItem = (DisruptionsItem) detailItem;
          // For this row type, item holds the bound DisruptionsItem and not the adapter.
          item = disruptionsItem;
          // Pick the disruption with the highest severity; a missing severity counts as Medium.
          Iterator iterator = ((Iterable) disruptionsItem.getItems()).iterator();
          Object mostSevere;
          // With an empty list, mostSevere stays null and the view keeps whatever it showed
          // before.
          if (!iterator.hasNext()) {
            mostSevere = null;
          } else {
            mostSevere = iterator.next();
            // A single disruption is picked without its severity being read.
            if (iterator.hasNext()) {
              DisruptionSeverity maxSeverity =
                  ((DisruptionsContract.Model.Disruption) mostSevere).getSeverity();
              if (maxSeverity == null) {
                maxSeverity = DisruptionSeverity.Medium;
              }
              do {
                Object next = iterator.next();
                DisruptionSeverity severity =
                    ((DisruptionsContract.Model.Disruption) next).getSeverity();
                if (severity == null) {
                  severity = DisruptionSeverity.Medium;
                }
                // The comparison is strict, so among equally severe entries the first one stays.
                // Enum compareTo follows declaration order. For example, with [null, X, null],
                // where X is declared after Medium, X wins and the final null, counted as Medium,
                // does not replace it.
                if (maxSeverity.compareTo(severity) < 0) {
                  mostSevere = next;
                  maxSeverity = severity;
                }
              } while (iterator.hasNext());
            }
          }
          DisruptionsContract.Model.Disruption disruption =
              (DisruptionsContract.Model.Disruption) mostSevere;
          if (disruption != null) {
            DisruptionRowView rowView =
                (DisruptionRowView) ((MultiViewBinding) binding).secondary;
            String summary = disruption.getTitle();
            // The title is shown, and the body is used only when the title is null.
            rowView.setDisruptionText(summary == null ? disruption.getBody() : summary);
            final Context context = rowView.getContext();
            // The colour and icon get the raw severity, which can be null here even though the
            // selection above counted null as Medium.
            final DisruptionSeverity severity = disruption.getSeverity();
            rowView.setDisruptionColor(
                ContextCompat.getColor(context, ResourceIcons.colorOf(severity)));
            rowView.setDisruptionIcon(
                ThemeColors.getDrawable(rowView.getContext(), ResourceIcons.iconOf(severity)));
          }
          return;
        }
    }
  }
}
