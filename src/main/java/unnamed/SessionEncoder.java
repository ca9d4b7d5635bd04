/*
 * Writes a session object as twelve named fields, always in the same order, through an object
 * encoder context. Each field descriptor is a static constant created once, and the single
 * instance holds no other state. The identifier is the only value converted before it is written.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder implements Encoder {
    public static final FieldDescriptor appKey;
    public static final FieldDescriptor appQualitySessionIdKey;
    public static final FieldDescriptor crashedKey;
    public static final FieldDescriptor deviceKey;
    public static final FieldDescriptor endedAtKey;
    public static final FieldDescriptor eventsKey;
    public static final FieldDescriptor generatorKey;
    public static final FieldDescriptor generatorTypeKey;
    public static final SessionEncoder INSTANCE = new SessionEncoder();
    public static final FieldDescriptor identifierKey;
    public static final FieldDescriptor osKey;
    public static final FieldDescriptor startedAtKey;
    public static final FieldDescriptor userKey;

    @Override
    public final void encode(Object session, Object dataEncoder) throws IOException {
        Session n = (Session) session;
        ObjectEncoderContext dataEncoder2 = (ObjectEncoderContext) dataEncoder;
        SessionData sessionData = (SessionData) n;
        dataEncoder2.add(generatorKey, sessionData.generator);
        SessionData sessionData2 = (SessionData) n;
        // The identifier string goes out as its UTF-8 bytes, while the other fields are passed
        // through as they are.
        dataEncoder2.add(identifierKey, sessionData2.identifier.getBytes(Charsets2.UTF_8));
        dataEncoder2.add(appQualitySessionIdKey, sessionData2.appQualitySessionId);
        dataEncoder2.add(startedAtKey, sessionData2.startedAt);
        dataEncoder2.add(endedAtKey, sessionData2.endedAt);
        dataEncoder2.add(crashedKey, sessionData2.crashed);
        dataEncoder2.add(appKey, sessionData2.app);
        dataEncoder2.add(userKey, sessionData2.user);
        dataEncoder2.add(osKey, sessionData2.os);
        dataEncoder2.add(deviceKey, sessionData2.device);
        dataEncoder2.add(eventsKey, sessionData2.events);
        dataEncoder2.add(generatorTypeKey, sessionData2.generatorType);
    }

    static {
        // The names given here are the field names the encoder context receives for each value
        // written in encode.
        generatorKey = FieldDescriptor.of("generator");
        identifierKey = FieldDescriptor.of("identifier");
        appQualitySessionIdKey = FieldDescriptor.of("appQualitySessionId");
        startedAtKey = FieldDescriptor.of("startedAt");
        endedAtKey = FieldDescriptor.of("endedAt");
        crashedKey = FieldDescriptor.of("crashed");
        appKey = FieldDescriptor.of("app");
        userKey = FieldDescriptor.of("user");
        osKey = FieldDescriptor.of("os");
        deviceKey = FieldDescriptor.of("device");
        eventsKey = FieldDescriptor.of("events");
        generatorTypeKey = FieldDescriptor.of("generatorType");
    }
}
