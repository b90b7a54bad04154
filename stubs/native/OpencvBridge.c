/*
 * Stand-in for the OpenCV bridge library libOpencvBridge.so (not available here) that
 * DecodeEntry.loadLibraries loads before qrscan. The Java code calls no native method of it:
 * the image work of the scanner is in the qrscan stand-in, so this library only has to load.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
