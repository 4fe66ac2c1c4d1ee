/* Shared by the files of the native stand-in (see engine.c). */
#ifndef ENGINE_STAND_IN_H
#define ENGINE_STAND_IN_H
#include <jni.h>

/* Records a native call through org.cocos2dx.lib.NativeCalls.record and returns the answer a
 * test set for it (or NULL). sig: one letter an argument: L object, Z boolean, I int, J long,
 * D double. */
jobject rec(JNIEnv *env, const char *name, const char *sig, ...);

/* The answer as a jboolean: false where none was set. */
jboolean truth(JNIEnv *env, jobject answer);
#endif
