/*
 * Implements Listener while declaring no members of its own.
 */
package app.sync;

import listeners.Listener;

public final class NoOpListener implements Listener {
}
