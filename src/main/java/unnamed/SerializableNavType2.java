/*
 * Navigation argument type for RouteArgument values, using JSON through the default JsonFormat. In
 * a Bundle the value is stored as a JSON string under its key. In a route it travels as
 * URL-encoded JSON, and parseValue reverses serializeAsValue by decoding the URL escape first.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class SerializableNavType2 extends NavType {
    public final boolean nullable;
    public final KClass2 type;

    public SerializableNavType2(boolean nullable) {
        super(nullable);
        this.nullable = nullable;
        // The class reference is fixed for every instance, so it is the same in all hashCode and
        // toString results.
        this.type = ClassReferences.classFor(RouteArgument.class);
    }

    @Override
    public final Object get(Bundle bundle, String key) {
        String serializedJson;
        bundle.getClass();
        key.getClass();
        // A missing or null string yields null instead of a decoding error.
        if ((serializedJson = bundle.getString(key)) != null) {
            return JsonFormat.DEFAULT.decodeFromString((KSerializer) RouteArgument.Companion.serializer(), serializedJson);
        }
        return null;
    }

    @Override
    public final Object parseValue(String serializedJson) {
        JsonFormat format = JsonFormat.DEFAULT;
        // Undoes the Uri.encode applied in serializeAsValue before the JSON is parsed.
        String decodedJson = Uri.decode(serializedJson);
        decodedJson.getClass();
        format.getClass();
        return format.decodeFromString((KSerializer) RouteArgument.Companion.serializer(), decodedJson);
    }

    @Override
    public final void put(Bundle bundle, String key, Object value) {
        key.getClass();
        JsonFormat format = JsonFormat.DEFAULT;
        format.getClass();
        // The value is encoded with the RouteArgument serializer, so it must be a RouteArgument.
        bundle.putString(key, format.encodeToString((KSerializer) RouteArgument.Companion.serializer(), value));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal only to an instance of exactly this class with the same nullable setting;
        // subclasses never compare equal.
        return other != null && other instanceof NavType
                && other.getClass().equals(SerializableNavType2.class)
                && this.nullable == ((NavType) other).isNullableAllowed;
    }

    @Override
    public final String serializeAsValue(Object value) {
        JsonFormat format = JsonFormat.DEFAULT;
        format.getClass();
        String escaped = Uri.encode(format.encodeToString((KSerializer) RouteArgument.Companion.serializer(), value));
        escaped.getClass();
        return escaped;
    }

    @Override
    public final int hashCode() {
        // Because type is identical for all instances, only nullable changes the hash, which keeps
        // it consistent with equals.
        return Boolean.hashCode(nullable) + this.type.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "SerializableNavType<" + this.type + ">(nullable=" + this.nullable + ")";
    }
}
