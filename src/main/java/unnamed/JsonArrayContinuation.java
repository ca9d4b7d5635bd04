/*
 * Resume record for JsonArrayHandler.handle: resumption stores the value, sets label's sign bit
 * and re-enters handle with null arguments and itself.
 */
package unnamed;

import org.json.JSONArray;

public final class JsonArrayContinuation extends ContinuationBase {
    /**
     * firstHandler and jsonArray are never written by this class, which sets only result and
     * label.
     */
    public JsonArrayHandler firstHandler;
    public JSONArray jsonArray;
    public Object result;
    public int label;
    public final JsonArrayHandler handler;

    public JsonArrayContinuation(JsonArrayHandler jsonArrayHandler, Continuation continuation) {
        super(continuation);
        this.handler = jsonArrayHandler;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.handle(null, null, this);
    }
}
