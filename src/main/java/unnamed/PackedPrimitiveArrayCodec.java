/*
 * Codec for repeated double or float fields in packed, length-delimited form; kind selects the
 * element type, 0 for double and 1 for float. The read methods b and c each decode one element and
 * wrap it in a single-item array. d writes each array element through the element codec, and f
 * sums the payload size at 8 or 4 bytes per element. e and g defer to the base FieldCodec only for
 * non-empty arrays, so a null or empty array writes no field and has size 0.
 */
package unnamed;

public final class PackedPrimitiveArrayCodec extends FieldCodec {
    public final int kind;
    public final FieldCodec elementCodec;

    public PackedPrimitiveArrayCodec(ElementCodec elementCodec) {
        // Declares a double[] field whose default is an empty array and which uses the element
        // codec's c; the trailing 32 goes to FieldCodec unchanged.
        super(WireType.LENGTH_DELIMITED, ClassReferences.a(double[].class), elementCodec.c, new double[0], 32);
        this.kind = 0;
        this.elementCodec = elementCodec;
    }

    /**
     * The byte argument only selects this float[] overload; its value is never read.
     */
    public PackedPrimitiveArrayCodec(ElementCodec elementCodec, byte floatMarker) {
        super(WireType.LENGTH_DELIMITED, ClassReferences.a(float[].class), elementCodec.c, new float[0], 32);
        this.kind = 1;
        this.elementCodec = elementCodec;
    }

    @Override
    public final Object b(CodedReader reader) {
        switch(this.kind) {
            case 0: {
                // j() supplies a raw 64-bit pattern and i() a 32-bit one. Each is reinterpreted
                // bit for bit, not converted numerically.
                return new double[]{Double.longBitsToDouble(reader.j())};
            }
            default: {
                return new float[]{Float.intBitsToFloat(reader.i())};
            }
        }
    }

    @Override
    public final Object c(AdRenderer wrapper) {
        switch(this.kind) {
            case 0: {
                return new double[]{Double.longBitsToDouble(((CodedReader)wrapper.a).j())};
            }
            default: {
                return new float[]{Float.intBitsToFloat(((CodedReader)wrapper.a).i())};
            }
        }
    }

    @Override
    public final void d(CodedWriter writer, Object value) {
        int kind = this.kind;
        FieldCodec codec = this.elementCodec;
        writer.getClass();
        switch(kind) {
            case 0: {
                double[] doubleList = (double[])value;
                doubleList.getClass();
                int length = doubleList.length;
                for(int i = 0; i < length; ++i) {
                    ((ElementCodec)codec).d(writer, doubleList[i]);
                }
                return;
            }
            default: {
                float[] floatList = (float[])value;
                floatList.getClass();
                int length = floatList.length;
                for(int i = 0; i < length; ++i) {
                    ((ElementCodec)codec).d(writer, floatList[i]);
                }
                return;
            }
        }
    }

    @Override
    public final void e(CodedWriter writer, int n, Object object) {
        switch(this.kind) {
            case 0: {
                double[] doubleList = (double[])object;
                writer.getClass();
                // Skipping null and empty arrays makes an empty array serialize exactly like an
                // absent one.
                if(doubleList != null && doubleList.length != 0) {
                    super.e(writer, n, doubleList);
                }
                return;
            }
            default: {
                float[] floatList = (float[])object;
                writer.getClass();
                if(floatList != null && floatList.length != 0) {
                    super.e(writer, n, floatList);
                }
            }
        }
    }

    @Override
    public final int f(Object object) {
        int kind = this.kind;
        FieldCodec codec = this.elementCodec;
        switch(kind) {
            case 0: {
                double[] doubleList = (double[])object;
                doubleList.getClass();
                int length = doubleList.length;
                int size = 0;
                for(int i = 0; i < length; ++i) {
                    ((ElementCodec)codec).f(doubleList[i]);
                    // Each double adds a fixed 8 bytes, so {1.0, 2.5, 3.0} sizes to 24.
                    size += 8;
                }
                return size;
            }
            default: {
                float[] floatList = (float[])object;
                floatList.getClass();
                int length = floatList.length;
                int size = 0;
                for(int i = 0; i < length; ++i) {
                    ((ElementCodec)codec).getClass();
                    // Each float adds a fixed 4 bytes, so three floats give 12.
                    size += 4;
                }
                return size;
            }
        }
    }

    @Override
    public final int g(int n, Object object) {
        switch(this.kind) {
            case 0: {
                double[] doubleList = (double[])object;
                // Returns 0 for a null or empty array, matching e, which writes nothing in that
                // case; otherwise FieldCodec.g sizes the whole field.
                if(doubleList == null || doubleList.length == 0) {
                    return 0;
                }
                return super.g(n, doubleList);
            }
            default: {
                float[] floatList = (float[])object;
                if(floatList == null || floatList.length == 0) {
                    return 0;
                }
                return super.g(n, floatList);
            }
        }
    }
}
