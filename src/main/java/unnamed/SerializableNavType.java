/*
 * Describes a navigation argument type that stores Serializable objects of one class in a Bundle.
 * Two constructors set different rules: the one-argument form allows nulls and refuses enums, the
 * marker form forbids nulls but allows enums; both refuse classes that are not Serializable.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public class SerializableNavType extends NavType {
   public final Class type;

   public SerializableNavType(Class type) {
      super(true);
      // For example String.class passes both checks, while Object.class fails here.
      if (Serializable.class.isAssignableFrom(type)) {
         if (type.isEnum()) {
            // fail always throws
            TypeErrors.fail(type, " is an Enum. You should use EnumType instead.");
            throw null;
         } else {
            this.type = type;
         }
      } else {
         TypeErrors.fail(type, " does not implement Serializable.");
         throw null;
      }
   }

   // Variant that accepts enum classes and does not allow null values.
   public SerializableNavType(int marker, Class type) {
      super(false);
      if (!Serializable.class.isAssignableFrom(type)) {
         TypeErrors.fail(type, " does not implement Serializable.");
         throw null;
      }
      this.type = type;
   }

   @Override
   public final Object get(Bundle bundle, String key) {
      return (Serializable)bundle.get(key);
   }

   @Override
   public String getName() {
      return this.type.getName();
   }

   @Override
   public final void put(Bundle bundle, String key, Object value) {
      Serializable serializable = (Serializable)value;
      // Checks the runtime type before storing, so a value of another class throws
      // ClassCastException and the bundle stays unchanged.
      this.type.cast(serializable);
      bundle.putSerializable(key, serializable);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Only the stored class matters, so the two constructors give equal instances for the
         // same class.
         return !(other instanceof SerializableNavType) ? false : Objects2.areEqual(this.type, ((SerializableNavType)other).type);
      }
   }

   @Override
   public Serializable parseValue(String value) {
      throw new UnsupportedOperationException("Serializables don't support default values.");
   }

   @Override
   public final int hashCode() {
      return this.type.hashCode();
   }
}
