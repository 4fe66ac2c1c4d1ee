/* Native stand-ins of the AWS area's written classes (see engine.c). */
#include "engine.h"

JNIEXPORT void JNICALL Java_com_talmedor_game_MSInterface_MSRemoteObject_nativeOnBatchComplete(
        JNIEnv *env, jclass clazz, jlong handle, jobjectArray tables, jobjectArray jsons, jobjectArray failed) {
    rec(env, "MSRemoteObject.nativeOnBatchComplete", "JLLL", handle, tables, jsons, failed);
}
