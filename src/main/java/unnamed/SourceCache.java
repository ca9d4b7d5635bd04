/*
 * Pairs an event emitter, stored as the source, with a new CacheState.
 */
package unnamed;

public final class SourceCache {
   public final CacheState cache;
   public final SourceHandle source;

   public SourceCache(EventEmitter emitter) {
      this.source = emitter;
      this.cache = new CacheState(0);
   }
}
