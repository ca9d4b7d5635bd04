/*
 * A bn0 whose behaviour depends on d. With 0, e is a q13 block run against the producer scope;
 * with any other value, e is an iterable of wp2 flows fed into one shared collector. g copies it
 * with new context, capacity and overflow settings while keeping e. For the flow-list form, i
 * builds a dedicated producer.
 */
package unnamed;

public class cn0 extends bn0 {
    public final int d;
    public final Object e;

    public cn0(Object e, w61 context, int capacity, ff0 onBufferOverflow, int d) {
        super(context, capacity, onBufferOverflow);
        this.d = d;
        this.e = e;
    }

    /**
     * For d 0, a suspended block passes COROUTINE_SUSPENDED through, and any finished result is
     * replaced by unit. Otherwise each flow is launched by g4a.Q with a z over it and the one jm7
     * collector, and unit returns after launching.
     */
    @Override
    public Object e(vp6 scope, r51 continuation) {
        switch (d) {
            case 0:
                {
                    Object result = ((q13) e).invoke(scope, continuation);
                    return result == i71.COROUTINE_SUSPENDED ? result : u79.a;
                }
            default:
                {
                    jm7 collector = new jm7(scope);
                    for (wp2 flow : (Iterable<wp2>) e) {
                        g4a.Q(scope, null, null, new z(flow, collector, null, 15), 3);
                    }
                    return u79.a;
                }
        }
    }

    @Override
    public bn0 g(w61 context, int capacity, ff0 onBufferOverflow) {
        switch (d) {
            case 0:
                return new cn0((q13) e, context, capacity, onBufferOverflow, 0);
            default:
                return new cn0((Iterable) e, context, capacity, onBufferOverflow, 1);
        }
    }

    /**
     * The flow-list form makes its channel with hd0.d from b, 4 and SUSPEND. It joins context a
     * with the scope through hta.v and starts the up6 producer with DEFAULT and a z over this; d 0
     * uses bn0's own i.
     */
    @Override
    public kx6 i(h71 scope) {
        switch (d) {
            case 1:
                {
                    z block = new z(this, null, 13);
                    mf0 channel = hd0.d(b, 4, ff0.SUSPEND);
                    w61 context = hta.v(scope, a);
                    up6 producer = new up6(context, channel);
                    producer.m0(k71.DEFAULT, producer, block);
                    return producer;
                }
            default:
                return super.i(scope);
        }
    }

    @Override
    public String toString() {
        switch (d) {
            case 0:
                return "block[" + e + "] -> " + super.toString();
            default:
                return super.toString();
        }
    }
}
