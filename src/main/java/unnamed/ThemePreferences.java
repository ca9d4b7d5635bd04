package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.ArrayList;

public final class ThemePreferences extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int FILE_ACCESS_METHOD_FIELD_NUMBER = 8;
    public static final int FONT_APPLY_MODE_FIELD_NUMBER = 5;
    public static final int HIDE_COMPATIBLE_NOTE_FIELD_NUMBER = 12;
    public static final int HIDE_DAI_NOTE_FIELD_NUMBER = 6;
    public static final int HIDE_OPPO_THEME_NOTE_FIELD_NUMBER = 7;
    public static final int ONE_UI_BASE_FONT_FIELD_NUMBER = 4;
    public static final int PANGRAMS_FIELD_NUMBER = 1;
    private static volatile Parser<ThemePreferences> PARSER;
    public static final int PREVIOUS_APP_VERSION_FIELD_NUMBER = 11;
    public static final int THEME_FIELD_NUMBER = 2;
    public static final int USE_CUSTOM_FONT_FIELD_NUMBER = 10;
    public static final int USE_DYNAMIC_COLOR_FIELD_NUMBER = 3;
    public static final int USE_SYSTEM_FONT_FIELD_NUMBER = 9;
    private static final ThemePreferences DEFAULT_INSTANCE;

    private int bitField0_;

    private boolean hideCompatibleNote_;
    private boolean hideDaiNote_;
    private boolean hideOppoThemeNote_;
    private boolean useCustomFont_;
    private boolean useDynamicColor_;
    private boolean useSystemFont_;
    private int previousAppVersion_;

    private Internal.ProtobufList<String> pangrams_ = GeneratedMessageLite.emptyProtobufList();

    private String theme_ = "";
    private String oneUiBaseFont_ = "";
    private String fontApplyMode_ = "";
    private String fileAccessMethod_ = "";

    public final boolean getHideCompatibleNote() {
        return this.hideCompatibleNote_;
    }

    public final boolean getHideDaiNote() {
        return this.hideDaiNote_;
    }

    public final boolean getHideOppoThemeNote() {
        return this.hideOppoThemeNote_;
    }

    public final boolean getUseCustomFont() {
        return this.useCustomFont_;
    }

    public final boolean getUseDynamicColor() {
        return this.useDynamicColor_;
    }

    public final boolean getUseSystemFont() {
        return this.useSystemFont_;
    }

    public final int getPreviousAppVersion() {
        return this.previousAppVersion_;
    }

    public final String getTheme() {
        return this.theme_;
    }

    public final Internal.ProtobufList getPangramsList() {
        return this.pangrams_;
    }

    public final String getFileAccessMethod() {
        return this.fileAccessMethod_;
    }

    public final String getFontApplyMode() {
        return this.fontApplyMode_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
        switch(methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new ThemePreferences();
            }
            case NEW_BUILDER: {
                return new ThemePreferencesBuilder(ThemePreferences.getDefaultInstance());
            }
            case BUILD_MESSAGE_INFO: {
                Object[] fieldNames = new Object[13];
                fieldNames[0] = "bitField0_";
                fieldNames[1] = "pangrams_";
                fieldNames[2] = "theme_";
                fieldNames[3] = "useDynamicColor_";
                fieldNames[4] = "oneUiBaseFont_";
                fieldNames[5] = "fontApplyMode_";
                fieldNames[6] = "hideDaiNote_";
                fieldNames[7] = "hideOppoThemeNote_";
                fieldNames[8] = "fileAccessMethod_";
                fieldNames[9] = "useSystemFont_";
                fieldNames[10] = "useCustomFont_";
                fieldNames[11] = "previousAppVersion_";
                fieldNames[12] = "hideCompatibleNote_";
                return GeneratedMessageLite.newMessageInfo(ThemePreferences.getDefaultInstance(), "\u0000\f\u0000\u0001\u0001\f\f\u0000\u0001\u0000\u0001\u021a\u0002\u0208\u0003\u0007\u0004\u0208\u0005\u1208\u0000\u0006\u0007\u0007\u0007\b\u0208\t\u0007\n\u0007\u000b\u0004\f\u0007", fieldNames);
            }
            case GET_DEFAULT_INSTANCE: {
                return ThemePreferences.getDefaultInstance();
            }
            case GET_PARSER: {
                Parser parser = ThemePreferences.PARSER;
                if(parser == null) {
                    Class lock = ThemePreferences.class;
                    synchronized(lock) {
                        Parser current = ThemePreferences.PARSER;
                        if(current == null) {
                            Parser created = new GeneratedMessageLite.DefaultInstanceBasedParser(ThemePreferences.DEFAULT_INSTANCE);
                            ThemePreferences.PARSER = created;
                            return created;
                        }
                        return current;
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        ExceptionLogger.logUnexpectedCall();
        return null;
    }

    public static ThemePreferences getDefaultInstance() {
        return ThemePreferences.DEFAULT_INSTANCE;
    }

    public static ThemePreferences getSharedDefaultInstance() {
        return ThemePreferences.DEFAULT_INSTANCE;
    }

    public static ThemePreferences parseFrom(InputStream input) throws InvalidProtocolBufferException {
        GeneratedMessageLite create = GeneratedMessageLite.parseFrom(ThemePreferences.DEFAULT_INSTANCE, input);
        return (ThemePreferences)create;
    }

    public static void addAllPangrams(ThemePreferences proto, ArrayList values) {
        Internal.ProtobufList current = proto.pangrams_;
        if(!current.isModifiable()) {
            Internal.ProtobufList copy = GeneratedMessageLite.mutableCopy(current);
            proto.pangrams_ = copy;
        }
        AbstractMessageLite.addAll(values, proto.pangrams_);
    }

    public static void clearPangrams(ThemePreferences proto) {
        proto.getClass();
        proto.pangrams_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static void setFileAccessMethod(ThemePreferences proto, String value) {
        proto.getClass();
        proto.fileAccessMethod_ = value;
    }

    public static void setFontApplyMode(ThemePreferences proto, String value) {
        proto.getClass();
        value.getClass();
        proto.bitField0_ |= 1;
        proto.fontApplyMode_ = value;
    }

    static {
        ThemePreferences defaultInstance = new ThemePreferences();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ThemePreferences.class, defaultInstance);
    }

    public static void setHideCompatibleNote(ThemePreferences proto, boolean value) {
        proto.hideCompatibleNote_ = value;
    }

    public static void setHideDaiNote(ThemePreferences proto, boolean value) {
        proto.hideDaiNote_ = value;
    }

    public static void setHideOppoThemeNote(ThemePreferences proto, boolean value) {
        proto.hideOppoThemeNote_ = value;
    }

    public static void setPreviousAppVersion(ThemePreferences proto, int value) {
        proto.previousAppVersion_ = value;
    }

    public static void setTheme(ThemePreferences proto, String value) {
        proto.getClass();
        proto.theme_ = value;
    }

    public static void setUseCustomFont(ThemePreferences proto, boolean value) {
        proto.useCustomFont_ = value;
    }

    public static void setUseDynamicColor(ThemePreferences proto, boolean value) {
        proto.useDynamicColor_ = value;
    }

    public static void setUseSystemFont(ThemePreferences proto, boolean value) {
        proto.useSystemFont_ = value;
    }
}
