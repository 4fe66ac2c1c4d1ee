/*
 * Stand-in for the game's native library (the Cocos2d-x game code in C++ is not in this
 * repository). Each native method that the Java side declares records its call and arguments
 * through org.cocos2dx.lib.NativeCalls.record; a method that returns a value gives the answer a
 * test set there, else the plain answer (false, null).
 */
#include "engine.h"
#include <stdarg.h>
#include <string.h>

jobject rec(JNIEnv *env, const char *name, const char *sig, ...) {
    jclass objectClass = (*env)->FindClass(env, "java/lang/Object");
    jobjectArray args = (*env)->NewObjectArray(env, (jsize) strlen(sig), objectClass, NULL);
    va_list ap;
    va_start(ap, sig);
    for (int i = 0; sig[i]; i++) {
        jobject value = NULL;
        jclass box;
        switch (sig[i]) {
        case 'Z':
            box = (*env)->FindClass(env, "java/lang/Boolean");
            value = (*env)->CallStaticObjectMethod(env, box,
                    (*env)->GetStaticMethodID(env, box, "valueOf", "(Z)Ljava/lang/Boolean;"),
                    (jboolean) va_arg(ap, int));
            break;
        case 'I':
            box = (*env)->FindClass(env, "java/lang/Integer");
            value = (*env)->CallStaticObjectMethod(env, box,
                    (*env)->GetStaticMethodID(env, box, "valueOf", "(I)Ljava/lang/Integer;"),
                    va_arg(ap, jint));
            break;
        case 'J':
            box = (*env)->FindClass(env, "java/lang/Long");
            value = (*env)->CallStaticObjectMethod(env, box,
                    (*env)->GetStaticMethodID(env, box, "valueOf", "(J)Ljava/lang/Long;"),
                    va_arg(ap, jlong));
            break;
        case 'D':
            box = (*env)->FindClass(env, "java/lang/Double");
            value = (*env)->CallStaticObjectMethod(env, box,
                    (*env)->GetStaticMethodID(env, box, "valueOf", "(D)Ljava/lang/Double;"),
                    va_arg(ap, jdouble));
            break;
        default:
            value = va_arg(ap, jobject);
        }
        (*env)->SetObjectArrayElement(env, args, i, value);
    }
    va_end(ap);
    jclass recorder = (*env)->FindClass(env, "org/cocos2dx/lib/NativeCalls");
    jmethodID record = (*env)->GetStaticMethodID(env, recorder, "record",
            "(Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
    return (*env)->CallStaticObjectMethod(env, recorder, record, (*env)->NewStringUTF(env, name), args);
}

jboolean truth(JNIEnv *env, jobject answer) {
    if (answer == NULL) {
        return JNI_FALSE;
    }
    jclass box = (*env)->FindClass(env, "java/lang/Boolean");
    return (*env)->CallBooleanMethod(env, answer, (*env)->GetMethodID(env, box, "booleanValue", "()Z"));
}

#define GAME(cls, m) Java_com_talmedor_game_risingsuperchef2_##cls##_##m
#define MSI(cls, m) Java_com_talmedor_game_MSInterface_##cls##_##m

/* RSCActivity */
JNIEXPORT void JNICALL GAME(RSCActivity, setAssetManager)(JNIEnv *env, jobject self, jobject am) {
    rec(env, "RSCActivity.setAssetManager", "L", am);
}
JNIEXPORT void JNICALL GAME(RSCActivity, cachePromotion)(JNIEnv *env, jobject self, jstring name, jstring adId) {
    rec(env, "RSCActivity.cachePromotion", "LL", name, adId);
}
JNIEXPORT void JNICALL GAME(RSCActivity, cacheActivity)(JNIEnv *env, jobject self, jstring type, jstring id) {
    rec(env, "RSCActivity.cacheActivity", "LL", type, id);
}

/* MSSysUtils */
JNIEXPORT void JNICALL MSI(MSSysUtils, onAlertClick)(JNIEnv *env, jobject self, jboolean positive) {
    rec(env, "MSSysUtils.onAlertClick", "Z", positive);
}

/* MSRemoteConfig */
JNIEXPORT jboolean JNICALL MSI(Firebase_MSRemoteConfig, IsIAPNonVerifyRegion)(JNIEnv *env, jobject self) {
    return truth(env, rec(env, "MSRemoteConfig.IsIAPNonVerifyRegion", ""));
}

/* MSRemoteUserFile */
JNIEXPORT void JNICALL MSI(MSRemoteUserFile, onFileUploadResult)(JNIEnv *env, jobject self, jstring type, jstring id, jboolean ok) {
    rec(env, "MSRemoteUserFile.onFileUploadResult", "LLZ", type, id, ok);
}
JNIEXPORT void JNICALL MSI(MSRemoteUserFile, onFileUploadProgress)(JNIEnv *env, jobject self, jstring type, jstring id, jint percent) {
    rec(env, "MSRemoteUserFile.onFileUploadProgress", "LLI", type, id, percent);
}
JNIEXPORT void JNICALL MSI(MSRemoteUserFile, onContentsList)(JNIEnv *env, jobject self, jstring type, jstring id, jobjectArray contents) {
    rec(env, "MSRemoteUserFile.onContentsList", "LLL", type, id, contents);
}
JNIEXPORT void JNICALL MSI(MSRemoteUserFile, onResourceDeleteResult)(JNIEnv *env, jobject self, jstring type, jstring id, jboolean ok) {
    rec(env, "MSRemoteUserFile.onResourceDeleteResult", "LLZ", type, id, ok);
}
JNIEXPORT void JNICALL MSI(MSRemoteUserFile, onGetFileContent)(JNIEnv *env, jobject self, jstring type, jstring id, jbyteArray bytes) {
    rec(env, "MSRemoteUserFile.onGetFileContent", "LLL", type, id, bytes);
}

/* GPGSManager */
JNIEXPORT void JNICALL MSI(GPGSManager, nativeOnLogin)(JNIEnv *env, jobject self, jboolean ok, jstring error) {
    rec(env, "GPGSManager.nativeOnLogin", "ZL", ok, error);
}
JNIEXPORT void JNICALL MSI(GPGSManager, nativeOnProfileData)(JNIEnv *env, jobject self, jstring playerId, jstring name) {
    rec(env, "GPGSManager.nativeOnProfileData", "LL", playerId, name);
}

/* MSAdsManager */
#define ADS0(m) JNIEXPORT void JNICALL MSI(Ads_MSAdsManager, m)(JNIEnv *env, jobject self) { rec(env, "MSAdsManager." #m, ""); }
#define ADSJ(m) JNIEXPORT void JNICALL MSI(Ads_MSAdsManager, m)(JNIEnv *env, jobject self, jlong id) { rec(env, "MSAdsManager." #m, "J", id); }
ADS0(onBannerReceived)
ADS0(onBannerFailed)
ADS0(onInterstitialLoaded)
ADSJ(onInterstitialOpened)
ADSJ(onInterstitialDismissed)
ADSJ(onInterstitialFailed)
ADS0(onVideoLoaded)
ADS0(onVideoOpen)
JNIEXPORT void JNICALL MSI(Ads_MSAdsManager, onVideoReward)(JNIEnv *env, jobject self, jint type) {
    rec(env, "MSAdsManager.onVideoReward", "I", type);
}
ADS0(onVideoDismissed)
ADS0(onVideoFailed)
ADS0(onResetUMP)

/* MSAWSDataSet */
JNIEXPORT void JNICALL MSI(MSAWSDataSet, onFetchedFromServer)(JNIEnv *env, jobject self, jboolean ok, jstring json) {
    rec(env, "MSAWSDataSet.onFetchedFromServer", "ZL", ok, json);
}
JNIEXPORT void JNICALL MSI(MSAWSDataSet, onSaved2Server)(JNIEnv *env, jobject self, jboolean ok) {
    rec(env, "MSAWSDataSet.onSaved2Server", "Z", ok);
}

/* MSIAPManager */
JNIEXPORT void JNICALL MSI(IAP_MSIAPManager, onTransactionSuccess)(JNIEnv *env, jobject self, jstring receiptId,
        jstring orderNumber, jstring sku, jdouble price, jstring currency, jstring receipt) {
    rec(env, "MSIAPManager.onTransactionSuccess", "LLLDLL", receiptId, orderNumber, sku, price, currency, receipt);
}
#define IAPS(m) JNIEXPORT void JNICALL MSI(IAP_MSIAPManager, m)(JNIEnv *env, jobject self, jstring sku) { rec(env, "MSIAPManager." #m, "L", sku); }
#define IAP0(m) JNIEXPORT void JNICALL MSI(IAP_MSIAPManager, m)(JNIEnv *env, jobject self) { rec(env, "MSIAPManager." #m, ""); }
IAPS(onTransactionFailed)
IAPS(onProductNeedRestore)
IAPS(onTransactionVerifyFailed)
IAP0(onRestoreFinish)
IAP0(onRestoreFailed)
IAP0(onProductsReady)
IAPS(onSubscriptionRenew)
JNIEXPORT void JNICALL MSI(IAP_MSIAPManager, onRestoreSuccess)(JNIEnv *env, jobject self, jstring receiptId,
        jstring orderNumber, jstring sku) {
    rec(env, "MSIAPManager.onRestoreSuccess", "LLL", receiptId, orderNumber, sku);
}

/* MSFirebaseIAPVerifier */
JNIEXPORT jboolean JNICALL MSI(IAP_GooglePlay_MSFirebaseIAPVerifier, isVerifyTest)(JNIEnv *env, jobject self) {
    return truth(env, rec(env, "MSFirebaseIAPVerifier.isVerifyTest", ""));
}
JNIEXPORT void JNICALL MSI(IAP_GooglePlay_MSFirebaseIAPVerifier, consumeTestFailCount)(JNIEnv *env, jobject self) {
    rec(env, "MSFirebaseIAPVerifier.consumeTestFailCount", "");
}

/* RSC2CognitoIdentityProvider */
#define COG(m) Java_com_amazonaws_mobile_user_RSC2CognitoIdentityProvider_##m
JNIEXPORT void JNICALL COG(cFetchTokenWithLogin)(JNIEnv *env, jobject self, jobjectArray types, jobjectArray tokens) {
    rec(env, "RSC2CognitoIdentityProvider.cFetchTokenWithLogin", "LL", types, tokens);
}
JNIEXPORT jstring JNICALL COG(cGetIdentityId)(JNIEnv *env, jobject self) {
    return (jstring) rec(env, "RSC2CognitoIdentityProvider.cGetIdentityId", "");
}
JNIEXPORT void JNICALL COG(cOnLoginResult)(JNIEnv *env, jobject self, jboolean ok) {
    rec(env, "RSC2CognitoIdentityProvider.cOnLoginResult", "Z", ok);
}
JNIEXPORT void JNICALL COG(cOnLogout)(JNIEnv *env, jobject self) {
    rec(env, "RSC2CognitoIdentityProvider.cOnLogout", "");
}
