/*
 * Navigation type that passes Companion values as JSON strings. Bundles hold the plain JSON text,
 * while route strings carry it URI-encoded, and parseValue reverses that encoding before decoding.
 * Equality and hashing take the class and the nullable flag into account.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class SerializableNavType5 extends NavType {
    public final boolean nullable;
    public final KClass2 typeToken = ClassReferences.typeOf(Companion.class);

    public SerializableNavType5(boolean nullable) {
        super(nullable);
        this.nullable = nullable;
    }

    @Override
    public Object get(Bundle bundle, String key) {
        // A null bundle or key throws here, before the lookup.
        bundle.getClass();
        key.getClass();
        String string = bundle.getString(key);
        // A missing key gives null and skips JSON decoding.
        if (string != null) {
            JsonFormat jsonSerializerKt = JsonFormat.DEFAULT;
            jsonSerializerKt.getClass();
            return jsonSerializerKt.decodeFromString(Companion.Companion.serializer(), string);
        }
        return null;
    }

    @Override
    public Object parseValue(String value) {
        JsonFormat jsonSerializerKt = JsonFormat.DEFAULT;
        // Route values arrive URI-encoded, so they are decoded before the JSON is parsed, which
        // mirrors serializeValue.
        String str1 = Uri.decode(value);
        str1.getClass();
        jsonSerializerKt.getClass();
        return jsonSerializerKt.decodeFromString(Companion.Companion.serializer(), str1);
    }

    @Override
    public void put(Bundle bundle, String key, Object value) {
        key.getClass();
        JsonFormat jsonSerializerKt = JsonFormat.DEFAULT;
        jsonSerializerKt.getClass();
        bundle.putString(key, jsonSerializerKt.encodeToString(Companion.Companion.serializer(), value));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal only to another instance of exactly this class that has the same nullable flag.
        return (other == null || !(other instanceof NavType) || !other.getClass().equals(SerializableNavType5.class) || this.nullable != ((NavType) other).nullable) ? false : true;
    }

    @Override
    public String serializeValue(Object value) {
        JsonFormat jsonSerializerKt = JsonFormat.DEFAULT;
        jsonSerializerKt.getClass();
        String strEncode = Uri.encode(jsonSerializerKt.encodeToString(Companion.Companion.serializer(), value));
        strEncode.getClass();
        return strEncode;
    }

    @Override
    public int hashCode() {
        // Hashes the type token times 31 plus the hash of nullable.
        return Boolean.hashCode(this.nullable) + (this.typeToken.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "SerializableNavType<" + this.typeToken + ">(nullable=" + this.nullable + ")";
    }
}
