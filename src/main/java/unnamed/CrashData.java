/*
 * Immutable record of a crash: thread name, exception type, message and stack trace. It compares,
 * hashes and prints by all four fields.
 */
package unnamed;

public final class CrashData {

   public final String threadName;

   public final String exceptionType;

   public final String exceptionMessage;

   public final String stacktrace;

   public CrashData(String str, String str2, String str3, String str4) {
      // Each argument must be non-null. getClass throws NullPointerException otherwise, so equals
      // and hashCode can dereference every field without checks.
      str.getClass();
      str2.getClass();
      str3.getClass();
      str4.getClass();

         this.threadName = str;
         this.exceptionType = str2;
         this.exceptionMessage = str3;
         this.stacktrace = str4;
   }

   @Override
   public final boolean equals(Object obj) {
       if (this != obj) {
           if (!(obj instanceof CrashData)) {
               return false;
           }

           CrashData cd = (CrashData) obj;

           // Fields are compared in order and stop at the first mismatch. The stack trace is
           // checked last.
           if (this.threadName.equals(cd.threadName) && this.exceptionType.equals(cd.exceptionType)
        && this.exceptionMessage.equals(cd.exceptionMessage)) {
               return this.stacktrace.equals(cd.stacktrace);
           }

           return false;
       }
              return true;
   }

   @Override
   public final int hashCode() {
          // Mixes in all four fields that equals compares, so equal objects feed identical inputs.
          return this.stacktrace.hashCode() + HashUtils.combine(HashUtils.combine(
                  this.threadName.hashCode() * 31, 31, this.exceptionType), 31, this.exceptionMessage);
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("CrashData(threadName=");
      sb.append(this.threadName);
      sb.append(", exceptionType=");
      sb.append(this.exceptionType);
      sb.append(", exceptionMessage=");
      sb.append(this.exceptionMessage);
      sb.append(", stacktrace=");
      // The closing parenthesis is appended after the stack trace to finish the text form.
      return HashUtils.appendField(sb, this.stacktrace, ')');
   }
}
