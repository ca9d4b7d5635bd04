/*
 * Future base class that builds, at most once, a concurrent set holding its failure and that
 * failure's cause chain. It publishes the set with a compare-and-swap so every thread reads the
 * same set. The static setup also prepares an atomic updater for the int field remainingField.
 */
package unnamed;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public abstract class ThrowableTrackingTask extends AbstractFuture.TrustedFuture {

   /**
    * The updater and the raw offset both target seenExceptionsField. The offset drives the Unsafe
    * compare-and-swap in getSeenExceptions.
    */
   public static final AtomicReferenceFieldUpdater SEEN_EXCEPTIONS_UPDATER;
   public static final long SEEN_EXCEPTIONS_OFFSET;
   public static final AtomicIntegerFieldUpdater REMAINING_UPDATER;
   volatile Set<Throwable> seenExceptionsField;

   volatile int remainingField;

   public final Set<Throwable> getSeenExceptions() {
      // Fast path: once published, the set is returned without being rebuilt.
      Set<Throwable> set = seenExceptionsField;
      if (set == null) {
         ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
         Set seenException = Collections.newSetFromMap(concurrentHashMap);

         // The cast assumes the concrete subclass is a ThrowableHolder; otherwise it throws
         // ClassCastException.
         ThrowableHolder completedState = (ThrowableHolder) this;

         seenException.getClass();
         // a cancelled task has no failure to record
         if (!(completedState.valueField instanceof AbstractFuture.Cancellation)) {
            Throwable th = completedState.getFailure();
            // A task that was not cancelled must have a failure here; requireNonNull throws if
            // getFailure returns null.
            Objects.requireNonNull(th);
            // record the failure and its causes until one is already known
            while (th != null && seenException.add(th)) {
               th = th.getCause();
            }
         }

         // Now the full list of seen exceptions is built and it can be made visible for other threads
         // Only one thread can successfully do it, others are bound to observe a non-null 'seenExceptions'
         AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = SEEN_EXCEPTIONS_UPDATER;
         Unsafe unsafeObj;
         long seenOffset;
         // The loop retries only while the field still reads null. If another thread published
         // first, this thread's set is dropped.
         do {
            atomicReferenceFieldUpdater.getClass();
            unsafeObj = UnsafeHolder.UNSAFE;
            seenOffset = SEEN_EXCEPTIONS_OFFSET;
            if (unsafeObj.compareAndSwapObject(this, seenOffset, null, seenException)) {
               break;
            }
         } while (unsafeObj.getObjectVolatile(this, seenOffset) == null);

         // The field is re-read so a losing thread returns the winner's set, not its own.
         Set seen = this.seenExceptionsField;
         Objects.requireNonNull(seen);
         return seen;
      }
      return set;
   }

   static {
      AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = AtomicReferenceFieldUpdater.newUpdater(
              ThrowableTrackingTask.class,
              Set.class,
              "seenExceptionsField");

      SEEN_EXCEPTIONS_UPDATER = atomicReferenceFieldUpdater;

      try {
         // getDeclaredField can throw a checked NoSuchFieldException. rethrow throws it unchanged,
         // which fails class initialization.
         SEEN_EXCEPTIONS_OFFSET =
                 UnsafeHolder.UNSAFE.objectFieldOffset(
                         ThrowableTrackingTask.class.getDeclaredField("seenExceptionsField")
                 );

         REMAINING_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ThrowableTrackingTask.class, "remainingField");

      } catch (Throwable th) {
         throw rethrow(th);
      }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
