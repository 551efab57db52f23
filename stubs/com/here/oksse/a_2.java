/* Stand-in for the listener type of the OkSse event-stream client (not served by Maven Central). The app's
 * event-source wrapper is typed as this listener; the stream's events reach the wrapper's callbacks through
 * the app's own SSE holder, so the type has no members here. */
package com.here.oksse;

public interface a_2 {
}
