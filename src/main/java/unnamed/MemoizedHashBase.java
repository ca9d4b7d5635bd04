/*
 * Base for messages that report their encoded size for a schema and write themselves to a coded
 * stream.
 */
package unnamed;

public abstract class MemoizedHashBase {

    protected int memoizedHashCode;

    public abstract int computeSerializedSize(Schema protoWrapper);

    public abstract void writeTo(CodedOutputStream codedOutputStream);
}
