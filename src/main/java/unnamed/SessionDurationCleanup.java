/*
 * Coroutine body that deletes session-duration outcome rows with no recorded time. It then queries
 * the outcome table and hands the rows to a SessionEventHandler built from the session and its
 * influence list.
 */
package unnamed;

import java.util.List;

public final class SessionDurationCleanup extends SuspendLambda implements BinaryAction {
   public final SessionHolder session;
   public final List<SessionEvent> sessionInfluences;

   public SessionDurationCleanup(SessionHolder session, List<SessionEvent> list, Continuation continuation) {
         super(2, continuation);
         this.session = session;
         this.sessionInfluences = list;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      return new SessionDurationCleanup(this.session, this.sessionInfluences, continuation);
   }

   @Override
   public final Object invoke(Object coroutineScope, Object continuation) {
      // invoke builds a fresh copy bound to the given continuation and runs it straight through.
      // The result of invokeSuspend is ignored and Unit is returned.
      SessionDurationCleanup cleanup = (SessionDurationCleanup) create((CoroutineScope) coroutineScope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      cleanup.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
           ResultChecks.throwOnFailure(obj);
           Databases databases = Databases.INSTANCE;
           databases.getClass();
           SessionHolder session = this.session;
           // Both the delete and the query go through this storage, cast to DatabaseAccess. A
           // storage of another type throws ClassCastException.
           SessionStorage storage = session.storage;
           // removes session duration outcomes that never recorded a time
           String where = "name = \"os__session_duration\" AND (session_time = 0 OR session_time IS NULL)";

           ((DatabaseAccess) storage).getDatabase().delete("outcome", where, null);

           // The query runs after the delete, so the rows removed above are never passed to the
           // handler.
           DatabaseQueries.query(((DatabaseAccess) session.storage).getDatabase(), "outcome", null, null, null, null, null, new SessionEventHandler(session, sessionInfluences), 254);

           return Unit.INSTANCE;
   }
}
