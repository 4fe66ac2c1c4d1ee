/* Stand-in for the engine's edit box and edit-text callbacks that the gpgs area's classes call: each records its call. */
#include "engine.h"

JNIEXPORT void JNICALL Java_org_cocos2dx_lib_Cocos2dxEditBoxHelper_editBoxEditingDidBegin(JNIEnv *env, jclass cls, jint index) {
    rec(env, "Cocos2dxEditBoxHelper.editBoxEditingDidBegin", "I", index);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lib_Cocos2dxHelper_nativeSetEditTextDialogResult(JNIEnv *env, jclass cls, jbyteArray text) {
    rec(env, "Cocos2dxHelper.nativeSetEditTextDialogResult", "O", text);
}
