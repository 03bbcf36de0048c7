/*
 * Exposes the shared TicketRepositoryHolderCompanion instance as the Companion constant.
 */
package tickets2;

public interface TicketRepositoryHolder {

    TicketRepositoryHolderCompanion Companion = TicketRepositoryHolderCompanion.INSTANCE;


}
