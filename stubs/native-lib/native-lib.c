/*
 * Stand-in for the app's "native-lib" (MyApplication's native getters), which the recovered
 * sources lack and which hides the servers' addresses. It hides nothing: each getter returns
 * the environment variable named beside it, or null when that is not set.
 * Point the program at this machine with, for example, ZFONT_MAIN_SERVER=http://127.0.0.1:8080/
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return value ? (*env)->NewStringUTF(env, value) : NULL;
}

#define GETTER(method, variable) \
    JNIEXPORT jstring JNICALL Java_com_valrarel_zfont2_MyApplication_##method(JNIEnv *env, jclass cls) { \
        return setting(env, variable); \
    }

GETTER(getFontServer, "ZFONT_FONT_SERVER")
GETTER(getThumbnailServer, "ZFONT_THUMBNAIL_SERVER")
GETTER(getMainServer, "ZFONT_MAIN_SERVER")
GETTER(daiPublic, "ZFONT_DAI_PUBLIC")
GETTER(daiPrivate, "ZFONT_DAI_PRIVATE")
GETTER(getUpdateURL, "ZFONT_UPDATE_URL")
GETTER(vivoAndroid12Script, "ZFONT_VIVO_ANDROID12_SCRIPT")
GETTER(getLG, "ZFONT_LG_SERVER")
GETTER(getFakeKey, "ZFONT_FAKE_KEY")
GETTER(getForYou, "ZFONT_FOR_YOU")
