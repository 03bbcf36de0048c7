package gifting;

/**
 * The gifting screen's side of the purchase flow's host (its di.TicketServices); the screen reaches
 * the host's activity through PostPurchaseActivityHolder, so it declares no members.
 */
public interface GiftingServices {
}
