/*
 * Result of a failed image load that holds an optional image, the request and the throwable.
 * Equality, hashing and text form all cover these three fields.
 */
package unnamed;

public final class ErrorResult2 implements ImageResult {

   public final Image drawable;

   public final ImageRequest request;

   public final Throwable throwable;

   public ErrorResult2(Image image, ImageRequest imageRequest, Throwable th) {
      this.drawable = image;
      this.request = imageRequest;
      this.throwable = th;
   }

   @Override
   public final Image getDrawable() {
      return this.drawable;
   }

   @Override
   public final ImageRequest getRequest() {
      return this.request;
   }

   @Override
   public final boolean equals(Object obj) {
       if (this == obj) {
           return true;
       }
       if (obj instanceof ErrorResult2) {
           ErrorResult2 obj2 = (ErrorResult2)obj;

              // Image and request are compared through Objects2.equal. Throwable is compared with
              // equals directly, so it must be non-null here.
              if (Objects2.equal(this.drawable, obj2.drawable) && Objects2.equal(this.request, obj2.request) && this.throwable.equals(obj2.throwable)) {

                 return true;
              }

           return false;
       }
       return false;
   }

   @Override
   public final int hashCode() {
       Image image = this.drawable;
       // A missing image contributes 0 to the hash. Request and throwable are dereferenced, so
       // both must be non-null. Each step multiplies by 31 before adding the next field's hash.
       int i = (image == null ? 0 : image.hashCode()) * 31;
       int i1 = (this.request.hashCode() + i) * 31;
       return this.throwable.hashCode() + i1;
   }

   @Override
   public final String toString() {
      // The text uses the label ErrorResult, not the class name.
      StringBuilder sb = new StringBuilder("ErrorResult(image=");
      sb.append(this.drawable);
      sb.append(", request=");
      sb.append(this.request);
      sb.append(", throwable=");
      sb.append(this.throwable);
      sb.append(')');
      return sb.toString();
   }
}
