/* Stand-in for the game's native Facebook callbacks (MSSNSControllerFacebook): each records its call. */
#include "engine.h"

#define FB(m) Java_com_talmedor_game_MSInterface_MSSNSControllerFacebook_##m

JNIEXPORT void JNICALL FB(onLogin)(JNIEnv *env, jobject self, jboolean ok) {
    rec(env, "MSSNSControllerFacebook.onLogin", "Z", ok);
}
JNIEXPORT void JNICALL FB(onFetchedProfilePic)(JNIEnv *env, jobject self, jbyteArray data, jstring userId) {
    rec(env, "MSSNSControllerFacebook.onFetchedProfilePic", "LL", data, userId);
}
JNIEXPORT void JNICALL FB(onFetchedRequests)(JNIEnv *env, jobject self, jboolean ok) {
    rec(env, "MSSNSControllerFacebook.onFetchedRequests", "Z", ok);
}
JNIEXPORT void JNICALL FB(onRequestDeleted)(JNIEnv *env, jobject self, jstring requestId, jboolean ok) {
    rec(env, "MSSNSControllerFacebook.onRequestDeleted", "LZ", requestId, ok);
}
JNIEXPORT void JNICALL FB(onFetchedFriendList)(JNIEnv *env, jobject self, jboolean ok) {
    rec(env, "MSSNSControllerFacebook.onFetchedFriendList", "Z", ok);
}
JNIEXPORT void JNICALL FB(onRequestSent)(JNIEnv *env, jobject self, jstring message, jboolean ok, jobjectArray ids) {
    rec(env, "MSSNSControllerFacebook.onRequestSent", "LZL", message, ok, ids);
}
JNIEXPORT void JNICALL FB(onItemSent)(JNIEnv *env, jobject self, jstring message, jboolean ok, jobjectArray ids) {
    rec(env, "MSSNSControllerFacebook.onItemSent", "LZL", message, ok, ids);
}
JNIEXPORT void JNICALL FB(onShared)(JNIEnv *env, jobject self, jboolean ok) {
    rec(env, "MSSNSControllerFacebook.onShared", "Z", ok);
}
JNIEXPORT void JNICALL FB(onVideoUploadProgress)(JNIEnv *env, jobject self, jint state, jstring videoId, jint progress) {
    rec(env, "MSSNSControllerFacebook.onVideoUploadProgress", "ILI", state, videoId, progress);
}
