/*
 * Stand-in for the e-card SDK's native library libnllvm1717052779924.so (not available here).
 * YlzEsscConfig.init loads it; the Java code calls no native method of it, so the library only
 * has to load.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
