package app.journey;

import travel.nornerio.app.activities.main.travel.lanveNo.panel.details.JourneyDetailsContract;

/** Base class of the items shown by {@link SegmentViewHolder} instances. */
public abstract class DetailItem {
  /** The type of this {@link DetailItem}. */
  public final JourneyDetailsContract.JourneySegmentDetailItemType itemType;

  /**
   * The item type is fixed at construction and never changes afterwards.
   */
  public DetailItem(JourneyDetailsContract.JourneySegmentDetailItemType itemType) {
    this.itemType = itemType;
  }
}
