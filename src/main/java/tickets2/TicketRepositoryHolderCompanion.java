package tickets2;

/**
 * The companion object of TicketRepositoryHolder; it has no members.
 */
public final class TicketRepositoryHolderCompanion {
    public static final TicketRepositoryHolderCompanion INSTANCE = new TicketRepositoryHolderCompanion();

    private TicketRepositoryHolderCompanion() {
    }
}
