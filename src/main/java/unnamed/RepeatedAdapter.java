/*
 * Codec for a repeated field built on an element codec: it declares a length-delimited List field
 * and leaves each element's encoding, decoding and sizing to elementAdapter.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class RepeatedAdapter extends FieldCodec {
    public final FieldCodec elementAdapter;

    public RepeatedAdapter(FieldCodec fieldcodec) {
        super(WireType.LENGTH_DELIMITED, ClassReferences.of(List.class), fieldcodec.syntax, EmptyTopics.INSTANCE, 32);
        this.elementAdapter = fieldcodec;
    }

    public final Object decodeValue(CodedReader codedreader) {
        // Each decode reads one element and returns it wrapped in a single-element list.
        return BottomSheetHost.listOf(this.elementAdapter.decodeValue(codedreader));
    }

    public final Object decodeValueFromStream(AdRenderer adrenderer) {
        return BottomSheetHost.listOf(this.elementAdapter.decodeValueFromStream(adrenderer));
    }

    public final void encodeValues(CodedWriter codedwriter, Object obj) {
        codedwriter.getClass();
        List objectList = (List) obj;
        objectList.getClass();
        int i;
        int j = objectList.size();
        for (i = 0; i < j; i++) {
            // Elements are encoded in list order with no framing of their own; a null list fails
            // on getClass.
            elementAdapter.encodeValues(codedwriter, objectList.get(i));
        }
    }

    public final void encodeValueWithTag(CodedWriter codedwriter, int i, Object obj) {
        codedwriter.getClass();
        if (obj != null) {
            // A null or empty collection writes nothing, so no tag is emitted for an empty
            // repeated field.
            if (!((Collection) obj).isEmpty()) {
                super.encodeValueWithTag(codedwriter, i, obj);
            }
        }
    }

    public final int encodedValueSize(Object obj) {
        int i, j;
        List list = (List) obj;
        list.getClass();
        int j1 = list.size();
        i = 0;
        j = 0;
        // The size is the sum of the element sizes; elements of 1, 2 and 3 bytes give 6.
        while (i < j1) {
            j += elementAdapter.encodedValueSize(list.get(i));
            i++;
        }
        return j;
    }

    public final int encodedValueSizeWithTag(int i, Object obj) {
        if (obj != null) {
            // Matches encodeValueWithTag: null or empty counts as 0 bytes.
            if (!((Collection) obj).isEmpty()) {
                return super.encodedValueSizeWithTag(i, obj);
            }
            return 0;
        }
        return 0;
    }
}
