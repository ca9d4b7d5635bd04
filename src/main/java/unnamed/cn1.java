/*
 * Supplies a long read from node b, chosen by a. Case 0 resolves a value with fallbacks, case 1
 * reads the g field of the r15 found through npa.t, and other values read its f field.
 */
package unnamed;

public final class cn1 implements ns0 {
    public final int a;
    public final dn1 b;

    public cn1(dn1 node, int variant) {
        this.a = variant;
        this.b = node;
    }

    @Override
    public final long a() {
        switch (a) {
            case 0:
                long value = ((r57) b.t.b).c;
                // 16 marks an unspecified value; fall back to the node's local values
                if (value == 16L) {
                    // The local a57 is tried first. The js0 from j41.a supplies the value only
                    // when that local is absent or also 16.
                    a57 local = (a57) npa.t(b, e57.b);
                    if (local != null) {
                        value = local.a;
                        if (value != 16L) {
                            return value;
                        }
                    }
                    value = ((js0) npa.t(b, j41.a)).a;
                }
                return value;
            case 1:
                a57 local2 = (a57) npa.t(b, e57.b);
                return ((r15) npa.t(b, t15.a)).a.g;
            default:
                a57 local3 = (a57) npa.t(b, e57.b);
                return ((r15) npa.t(b, t15.a)).a.f;
        }
    }
}
