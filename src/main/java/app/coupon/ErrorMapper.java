/*
 * Marker interface that puts error mappers under UiEventHandler; it declares no members of its
 * own.
 */
package app.coupon;

import app.error.UiEventHandler;

public interface ErrorMapper extends UiEventHandler
{
}
