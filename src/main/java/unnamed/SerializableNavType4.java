/*
 * Carries a SerializableArgument value as a navigation argument by turning it into JSON with
 * JsonFormat.DEFAULT and the type's serializer. Bundles store the raw JSON string under the key.
 * Routes carry the same JSON passed through Uri.encode, which parseValue undoes with Uri.decode
 * before decoding. serializeValue and parseValue form one round trip, and putInBundle and
 * fromBundle form another.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class SerializableNavType4 extends NavValueType {
    public final boolean isNullable;
    public final RuntimeType type = ClassReferences.typeOf(SerializableArgument.class);

    public SerializableNavType4(boolean z) {
        super(z);
        this.isNullable = z;
    }

    @Override // unnamed.NavValueType
    public final Object fromBundle(Bundle bundle, String str) {
        // These getClass calls only force a NullPointerException for a null bundle or key before
        // any work is done.
        bundle.getClass();
        str.getClass();
        String string = bundle.getString(str);
        // A missing key or a stored null string yields null rather than a decode attempt.
        if (string != null) {
            return JsonFormat.DEFAULT.decodeFromString((ValueSerializer) SerializableArgument.Companion.serializer(), string);
        }
        return null;
    }

    @Override // unnamed.NavValueType
    public final Object parseValue(String str) {
        JsonFormat jsonFormat = JsonFormat.DEFAULT;
        String decode = Uri.decode(str);
        decode.getClass();
        jsonFormat.getClass();
        return jsonFormat.decodeFromString((ValueSerializer) SerializableArgument.Companion.serializer(), decode);
    }

    @Override // unnamed.NavValueType
    public final void putInBundle(Bundle bundle, String str, Object obj) {
        str.getClass();
        JsonFormat jsonFormat = JsonFormat.DEFAULT;
        jsonFormat.getClass();
        bundle.putString(str, jsonFormat.encodeToString((ValueSerializer) SerializableArgument.Companion.serializer(), obj));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NavValueType) {
            // Only instances of exactly this class compare equal
            if (!obj.getClass().equals(SerializableNavType4.class)) {
                return false;
            }
            // Two instances match when this class's isNullable equals the other's
            // isNullableAllowed field from NavValueType.
            boolean nullable = ((NavValueType) obj).isNullableAllowed;
            return this.isNullable == nullable;
        }
        return false;
    }

    @Override // unnamed.NavValueType
    public final String serializeValue(Object obj) {
        JsonFormat jsonFormat = JsonFormat.DEFAULT;
        jsonFormat.getClass();
        String encode = Uri.encode(jsonFormat.encodeToString((ValueSerializer) SerializableArgument.Companion.serializer(), obj));
        encode.getClass();
        return encode;
    }

    @Override
    public final int hashCode() {
        // Combines the RuntimeType hash, multiplied by 31, with the nullability hash; the type
        // field is used only here and in toString.
        int hash = this.type.hashCode() * 31;
        return Boolean.hashCode(this.isNullable) + hash;
    }

    @Override
    public final String toString() {
        RuntimeType runtimeType = this.type;
        return "SerializableNavType<" + runtimeType + ">(nullable=" + this.isNullable + ")";
    }
}
