/*
 * Holds a caller-supplied BinaryAction and two state holders that start as null. The constructor
 * attaches an m7 node carrying an i0 callback through a1. Both O() and S0() run ja3.D with a fresh
 * o7.
 */
package unnamed;

public final class ViewModelState3 extends rm1 implements nz0, ev5 {
    public BinaryAction scope;
    public final fc6 progressFlow;
    public final fc6 statusFlow;

    public ViewModelState3(BinaryAction innerScope) {
        this.scope = innerScope;
        this.progressFlow = ReflectionHelper.createState(null);
        this.statusFlow = ReflectionHelper.createState(null);
        i0 callback = new i0(this, 4);
        m7 node = new m7();
        node.o = callback;
        a1(node);
    }

    @Override
    public final void O() {
        ja3.D(this, new o7(this, 0));
    }

    @Override
    public final void S0() {
        ja3.D(this, new o7(this, 0));
    }
}
