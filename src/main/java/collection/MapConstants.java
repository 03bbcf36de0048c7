package collection;

public abstract class MapConstants {
    /**
     * One shared instance, built with 0 when the class is initialised.
     */
    public static final TicketAccount
    emptyMap = new TicketAccount(0);
}
