/*
 * Continuation frame for FontSquirrelClient.execute: invokeSuspend stores the resumed value in
 * result, sets the top bit of label and re-enters execute with this frame.
 */
package unnamed;

public final class SuspendWrapper extends ContinuationBase {

    public Object result;
    public int label;

    public final FontSquirrelClient owner;

    public SuspendWrapper(FontSquirrelClient fontsquirrelclientRegister, ContinuationBase continuation) {
        super(continuation);
        owner = fontsquirrelclientRegister;
    }

    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return FontSquirrelClient.execute(owner, this);
    }
}
