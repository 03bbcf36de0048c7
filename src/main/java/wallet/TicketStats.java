/*
 * Read-only pair of int values: a count and a limit.
 */
package wallet;

public interface TicketStats {

    int getCount();

    int getLimit();
}
