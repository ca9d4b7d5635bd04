/*
 * Base handler with empty start, update and end callbacks, so subclasses only have to implement
 * handleEvent.
 */
package unnamed;

public abstract class AbstractCallbackHandler extends BaseHandler implements HandlerCallback, RequestCallback, HandlerElement {
   @Override
   public void onEventStart(StartEvent dialog) {
   }

   public void onEventUpdate(UpdateEvent message) {
   }

   @Override
   public void onEventEnd(EndRequest request) {
   }

   public abstract void handleEvent(HandlerEvent event, HandlerPass pass, HandlerSize size, boolean flag);
}
