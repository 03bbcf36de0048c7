/*
 * Binds a journey segment row either as a mobility view or as a transit view. The constructor
 * builds the transit view for view type 1 and the mobility view for any other type; bind takes
 * type 0 as mobility and any other type as transit. The constructor casts the item view, wraps it
 * in a MultiViewBinding, and routes three click streams (disruptions, custom links and stops)
 * through ItemMapper functions into the host adapter's clicks subject. bind casts the item, stores
 * it, and passes the segment model, position and previous segment colour to the view, together
 * with flags read from the host adapter.
 */
package app.journey;

import app.ui.binding.MultiViewBinding;

import android.view.View;

import app.maps.listeners.TaggedDelegate;

import icons.IconProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import app.list.diff.NotificationParams;

import validation.TicketValidator;

import travel.nornerio.app.ui.views.JourneySegmentDetailsMobilityView;
import travel.nornerio.app.ui.views.JourneySegmentDetailsTransitView;

import androidx.viewbinding.ViewBinding;

public final class SegmentDetailViewHolder extends SegmentViewHolder {

  public final JourneyDetailsAdapter host;

  public final ViewBinding binding;

  /**
   * Replaced on every bind by the Mobility or Transit item shown.
   */
  public DetailItem item;

  public final int viewType;

  @Override
  public final void bind(final DetailItem detailItem, final Integer position) {
    // With any view type other than 0 the transit path runs, so the item must then be a Transit.
    if (viewType == 0) {
      final Mobility mobility = (Mobility) detailItem;
      this.item = mobility;
      final JourneySegmentDetailsMobilityView view =
          (JourneySegmentDetailsMobilityView) ((MultiViewBinding) binding).secondary;
      JourneyDetailsAdapter adapter = host;
      // hasFirstSegment and the enabled flag are read from the adapter on each bind, not cached.
      boolean hasFirstSegment = adapter.hasFirstSegment;
      boolean enabled = ((TicketValidator) adapter.navigator).isEnabled();
      view.bind(
          mobility.segmentModel,
          position,
          mobility.isFirst,
          mobility.previousSegmentColour,
          hasFirstSegment,
          enabled);
    } else {
      final Transit transit = (Transit) detailItem;
      this.item = transit;
      final JourneySegmentDetailsTransitView view =
          (JourneySegmentDetailsTransitView) ((MultiViewBinding) binding).secondary;
      JourneyDetailsAdapter adapter = host;
      // The adapter's presenter is passed to the transit view as its IconProvider.
      IconProvider presenter = adapter.presenter;
      boolean enabled = ((TicketValidator) adapter.navigator).isEnabled();
      view.bindJourneySegment(
          transit.segmentModel, position, transit.previousSegmentColour, presenter, enabled);
    }
  }

  public SegmentDetailViewHolder(
      final JourneyDetailsAdapter host, final View view, final int viewType) {
    super(view);
    this.viewType = viewType;
    this.host = host;
    if (viewType != 1) {
      final JourneySegmentDetailsMobilityView mobilityView = (JourneySegmentDetailsMobilityView) view;
      this.binding = new MultiViewBinding(mobilityView, mobilityView, 6);
      // Disruption clicks are first mapped by a NotificationParams bound to this holder, then by
      // the disruptions mapper, before they reach the adapter.
      mobilityView
          .getDisruptionsClicks()
          .map(new NotificationParams(3, this))
          .map(ItemMapper.disruptionsListMapper)
          .subscribe(host.clicks);
      final Observable linkUrlClicksObservable =
          mobilityView.getCustomLinkClicks().map(ItemMapper.linkUrlMapper);
      // The link and stop clicks share the adapter's single subject.
      final PublishSubject clicks = host.clicks;
      linkUrlClicksObservable.subscribe(clicks);
      mobilityView.getStopClicks().map(ItemMapper.stopPairFallbackMapper).subscribe(clicks);
    } else {
      final JourneySegmentDetailsTransitView transitView = (JourneySegmentDetailsTransitView) view;
      binding = new MultiViewBinding(transitView, transitView, 7);
      // The transit path works the same way, but it uses a TaggedDelegate and the fallback
      // mappers.
      transitView
          .getDisruptionsClicks()
          .map(new TaggedDelegate(5, this))
          .map(ItemMapper.disruptionsListFallbackMapper)
          .subscribe(host.clicks);
      final Observable linkUrlClicksObservable =
          transitView.getCustomLinkClicks().map(ItemMapper.linkUrlFallbackMapper);
      final PublishSubject exchangeModelClicks = host.clicks;
      linkUrlClicksObservable.subscribe(exchangeModelClicks);
      transitView.getStopClicks().map(ItemMapper.defaultStopMapper).subscribe(exchangeModelClicks);
    }
  }
}
