/*
 * Task whose release only reads the owner's state holder, throwing NullPointerException if it is
 * null.
 */
package unnamed;

public final class ActionRunner extends TaskBase {

   public final TaskOwner owner;

   public ActionRunner(TaskOwner owner) {
      this.owner = owner;
   }

   @Override
   public final void release() {
      owner.state.holder.getClass();
   }
}
