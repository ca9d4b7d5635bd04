/*
 * Navigation command wrapping one non-null route. Equality, hash code and text form all come from
 * that route.
 */
package unnamed;

public final class NavigateToRoute implements NavigateCommand {
   public final Route route;

   public NavigateToRoute(Route route) {
      if (route == null) {
         // A null route throws a NullPointerException here, so hashCode can use route without a
         // check.
         throw null;
      }
      this.route = route;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NavigateToRoute)) {
         return false;
      } else {
         NavigateToRoute that = (NavigateToRoute)other;
         return !Objects2.areEqual(this.route, that.route) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return this.route.hashCode();
   }

   @Override
   public final String toString() {
      return "NavigateTo(route=" + this.route + ")";
   }
}
