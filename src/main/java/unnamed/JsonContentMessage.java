package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class JsonContentMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final JsonContentMessage DEFAULT_INSTANCE;
    public static final int JSON_CONTENT_FIELD_NUMBER = 2;
    private static volatile Parser<JsonContentMessage> PARSER;
    private String jsonContent_ = "";

    static {
        JsonContentMessage defaultInstance = new JsonContentMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(JsonContentMessage.class, defaultInstance);
    }

    public static void setJsonContent(JsonContentMessage jsonContent, String value) {
        jsonContent.getClass();
        jsonContent.jsonContent_ = value;
    }

    public static JsonContentMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static JsonContentMessage getEmptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public static JsonContentMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (JsonContentMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new JsonContentMessage();
            case NEW_BUILDER:
                return new JsonContentMessageBuilder(getDefaultInstance());
            case BUILD_MESSAGE_INFO:
                Object[] objs = {"jsonContent_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\u0208", objs);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<JsonContentMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (JsonContentMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser<JsonContentMessage> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            JsonContentMessage.PARSER = newParser;
                            return newParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                ExceptionLogger.unexpectedCase();
                return null;
        }
    }

    public final String getJsonContent() {
        return this.jsonContent_;
    }
}
