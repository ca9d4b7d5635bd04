/*
 * Lets navigation carry FontFile values: Bundle entries hold them as JSON strings and route
 * arguments as URI-encoded JSON, both through the FontFile serializer and the default JSON format.
 * serializeValue and parseValue are inverses, encoding then escaping and unescaping then decoding.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class KotlinSerializableNavType extends NavType {
   public final KClass serializer;
   public final boolean nullable;

   public KotlinSerializableNavType(boolean nullable) {
      super(nullable);
      this.nullable = nullable;
      // Fixed to FontFile whatever is stored, so toString and hashCode always report that class.
      this.serializer = Reflection.getOrCreateKotlinClass(FontFile.class);
   }

   @Override
   public final Object get(Bundle bundle, String key) {
      String string = bundle.getString(key);
      if (string != null) {
         JsonFormat json = JsonFormat.Default;
         SealedClassSerializer fontSerializer = (SealedClassSerializer)FontFile.Companion.serializer();
         Object decoded = json.decodeFromString(fontSerializer, string);
         return decoded;
      } else {
         // A missing key, or a key holding no string, yields null instead of a decode.
         return null;
      }
   }

   @Override
   public final Object parseValue(String value) {
      JsonFormat json = JsonFormat.Default;
      // Undo the escaping from serializeValue before parsing, since URI escapes would break the
      // JSON.
      String decodedValue = Uri.decode(value);
      SealedClassSerializer serializer = (SealedClassSerializer)FontFile.Companion.serializer();
      Object decoded = json.decodeFromString(serializer, decodedValue);
      return decoded;
   }

   @Override
   public final void put(Bundle bundle, String key, Object value) {
      JsonFormat json = JsonFormat.Default;
      SealedClassSerializer fontSerializer = (SealedClassSerializer)FontFile.Companion.serializer();
      bundle.putString(key, json.encodeToString(fontSerializer, value));
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other != null && other instanceof NavType) {
            // Needs this exact class; with it, only the nullable flag decides equality, compared
            // with the other's isNullableAllowed.
            if (!other.getClass().equals(KotlinSerializableNavType.class)) {
               return false;
            }

            return this.nullable == ((NavType)other).isNullableAllowed;
         }

         return false;
      }
   }

   @Override
   public final String serializeValue(Object value) {
      JsonFormat json = JsonFormat.Default;
      SealedClassSerializer serializer = (SealedClassSerializer)FontFile.Companion.serializer();
      String encoded = Uri.encode(json.encodeToString(serializer, value));
      return encoded;
   }

   @Override
   public final int hashCode() {
      // For nullable true this is 1231 plus 31 times the class hash; false gives 1237.
      return Boolean.hashCode(this.nullable) + this.serializer.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "SerializableNavType<" + this.serializer + ">(nullable=" + this.nullable + ")";
   }
}
