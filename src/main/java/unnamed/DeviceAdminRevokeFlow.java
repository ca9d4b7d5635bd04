/*
 * Builds a navigation flow holding a list of steps; the constructor passes the new flow to a
 * callback, and a static helper inserts one step at index 1.
 */
package unnamed;

public final class DeviceAdminRevokeFlow extends NavFlow {
   public final StepList steps = new StepList((byte)0, 6);

   public DeviceAdminRevokeFlow(UnaryFunction init) {
      super();
      // Field initializers have already run, so init can add to steps.
      init.invoke(this);
   }

   public static void addDeviceAdminRevokeStep$default(DeviceAdminRevokeFlow flow, ComposeFunction3 content, int mask) {
      String route;
      // Mask bit 1 set leaves the route null, so uriPattern is null.
      if ((mask & 1) != 0) {
         route = null;
      } else {
         route = "device_admin_revoke";
      }
      EqualityPredicate uriPattern = route != null ? new EqualityPredicate(route, 2) : null;
      flow.addGroupStep(
         1, uriPattern, new InitLambda(28), new ComposableLambda(-857469575, true, new ContentLambda(content, 3))
      );
   }

   public final void addGroupStep(
      int index,
      UnaryFunction route,
      UnaryFunction init,
      ComposableLambda content
   ) {
      StepList steps = this.steps;
      steps.add(index, new FlowStep(route, init, content));
   }

   @Override
   public final StepList getSteps() {
      return this.steps;
   }
}
