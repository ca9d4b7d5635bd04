/*
 * Writes a time range as two fields, start and end in milliseconds, using descriptors that are
 * built once with annotation metadata.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements Encoder {
    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
    public static final FieldDescriptor startMsKey;
    public static final FieldDescriptor endMsKey;

    @Override
    public final void encode(Object timeRange, Object dataEncoder) throws IOException {
        TimeRange range = (TimeRange) timeRange;
        ObjectEncoderContext dataEncoder2 = (ObjectEncoderContext) dataEncoder;
        dataEncoder2.add(startMsKey, range.startMs);
        dataEncoder2.add(endMsKey, range.endMs);
    }

    static {
        // Each descriptor carries a Timestamp-keyed annotation map with its own IntAnnotation
        // value, 1 for start and 2 for end.
        HashMap annotations = StringConcat.of(Timestamp.class, new IntAnnotation(1));
        startMsKey = new FieldDescriptor("startMs", StringConcat.build(annotations));
        HashMap annotations2 = StringConcat.of(Timestamp.class, new IntAnnotation(2));
        endMsKey = new FieldDescriptor("endMs", StringConcat.build(annotations2));
    }
}
