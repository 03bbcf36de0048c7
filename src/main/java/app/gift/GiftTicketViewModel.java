package app.gift;

import androidx.lifecycle.k0_2;

/**
 * Abstract and adds no members of its own to k0_2.
 */
public abstract class GiftTicketViewModel extends k0_2 {
}
