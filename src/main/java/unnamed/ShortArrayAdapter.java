/*
 * Serializer for short arrays built on the shared primitive-array adapter. It creates empty
 * values, reports sizes, writes each element as an inline short and reads elements one at a time
 * into a growable builder.
 */
package unnamed;

public final class ShortArrayAdapter extends PrimitiveArrayAdapter {

   public static final ShortArrayAdapter INSTANCE = new ShortArrayAdapter(ShortElementAdapter.INSTANCE);

   @Override
   public final Object newEmpty() {
      short[] array = new short[0];
      return new ShortArrayValue(array);
   }

   @Override
   public final int size(Object shortArrayValue) {
      return ((ShortArrayValue) shortArrayValue).values.length;
   }

   @Override
   public final void writeTo(ValueOutput encoder, Object shortArrayValue, int i) {
      short[] values = ((ShortArrayValue) shortArrayValue).values;
      encoder.getClass();
      // Writes only the first i elements, so i must not exceed the array length.
      for (int index = 0; index < i; index++) {
         encoder.encodeInlineElement(descriptor, index).encodeShort(values[index]);
      }
   }

   @Override
   public final Object toBuilder(Object shortArrayValue) {
      short[] b = ((ShortArrayValue) shortArrayValue).values;
      // The builder starts from the existing array with position at its end, so decoded elements
      // are appended after the current ones.
      ShortArrayBuilder atx = new ShortArrayBuilder();
      atx.buffer = b;
      atx.position = b.length;
      atx.ensureCapacity(10);
      return atx;
   }

   @Override
   public final void write(ValueInput decoder, int i, Object shortArrayBuilder) {
      ShortArrayBuilder builder = (ShortArrayBuilder) shortArrayBuilder;
      builder.getClass();
      short value = decoder.decodeInlineElement(descriptor, i).decodeShort();
      // Capacity is ensured before every store so the position index stays inside the buffer.
      ArrayBuilders.ensureCapacity(builder);
      builder.buffer[builder.position++] = value;
   }

   public ShortArrayAdapter(KSerializer kSerializer) {
      super(kSerializer);
   }
}
