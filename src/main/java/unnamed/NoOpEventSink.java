/*
 * Accepts sink events and discards each one, doing nothing with timestamps.
 */
package unnamed;

public final class NoOpEventSink implements FontRecord {
   @Override
   public final void onEvent(long timeUs, SinkEvent event) {
   }
}
