/*
 * Navigation argument type for NavArgs values that stores them as JSON text with the default JSON
 * format: in a Bundle as a string under the argument key, and in a route as a URI-encoded string.
 * Values written by f are read back by d, and those written by e are read back by a.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class SerializableNavType3 extends ej5 {
    public final KClass2 kotlinType;
    public final boolean nullable;

    /**
     * kotlinType is fixed to NavArgs and, together with the nullable flag, forms the hash and the
     * text form.
     */
    public SerializableNavType3(boolean nullable) {
        super(nullable);
        this.kotlinType = ClassReferences.kotlinClassOf(NavArgs.class);
        this.nullable = nullable;
    }

    @Override
    public final Object a(Bundle bundle, String str) {
        bundle.getClass();
        str.getClass();
        String string = bundle.getString(str);
        // A missing or null string entry returns null without decoding.
        if (string != null) {
            JsonFormat format = JsonFormat.DEFAULT;
            format.getClass();
            return format.decodeFromString((ic4) NavArgs.Companion.serializer(), string);
        }
        return null;
    }

    @Override
    public final Object d(String str) {
        JsonFormat format = JsonFormat.DEFAULT;
        // Uri.decode undoes the percent-encoding applied by f before the JSON is parsed.
        String decoded = Uri.decode(str);
        decoded.getClass();
        format.getClass();
        return format.decodeFromString((ic4) NavArgs.Companion.serializer(), (String) decoded);
    }

    @Override
    public final void e(Bundle bundle, String str, Object obj) {
        str.getClass();
        JsonFormat format = JsonFormat.DEFAULT;
        format.getClass();
        bundle.putString(str, format.encodeToString((ic4) NavArgs.Companion.serializer(), obj));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ej5)) {
            return false;
        }
        // Only instances of exactly this class can be equal; they then compare the nullable flag
        // with the other's inherited field a.
        if (!obj.getClass().equals(SerializableNavType3.class)) {
            return false;
        }
        return this.nullable == ((ej5) obj).a;
    }

    @Override
    public final String f(Object obj) {
        JsonFormat format = JsonFormat.DEFAULT;
        format.getClass();
        String encode = Uri.encode(format.encodeToString((ic4) NavArgs.Companion.serializer(), obj));
        encode.getClass();
        return encode;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.nullable) + (this.kotlinType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SerializableNavType<" + this.kotlinType + ">(nullable=" + this.nullable + ")";
    }
}
