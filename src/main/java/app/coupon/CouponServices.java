package app.coupon;

/**
 * The coupon screen's coordinator: the purchase flow's host (its TicketServices), which the coupon
 * fragment is handed by the purchase scope. The screen calls nothing on it; it declares no members.
 */
public interface CouponServices {
}
