/*
 * Singleton encoder that writes a holder's event as one field named messagingClientEvent, tagged
 * with value 1, through the encoding context given as its second argument.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements tu5 {
    public static final zg2 descriptor;
    public static final MessagingClientEventEncoder instance;

    static {
        instance = new MessagingClientEventEncoder();
        final HashMap hashMap = AuthorityKt.mapOf(FieldTag.class, new FieldTagValue(1));
        descriptor = new zg2("messagingClientEvent", AuthorityKt.unmodifiableCopy(hashMap));
    }

    @Override
    public final void a(final Object o, final Object o2) throws IOException {
        ((uu5)o2).a(MessagingClientEventEncoder.descriptor, ((MessagingEventHolder)o).event);
    }
}
