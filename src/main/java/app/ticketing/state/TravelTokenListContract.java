package app.ticketing.state;

import app.callbacks.PelmeTorErrorMapper;

/**
 * Adds nothing to PelmeTorErrorMapper and serves only as a distinct type.
 */
public interface TravelTokenListContract extends PelmeTorErrorMapper {

}
