/*
 * Stand-in for the anti-counterfeit scanner's native library libqrscan.so (com.torvolio.watermark.
 * DecodeEntry), with the functions the Java code calls. It works on what the Java side passes:
 *
 * - medianBlurByConvertRGBBitmap(bitmap, k): a k x k median filter over each colour channel of the
 *   bitmap, in place (through Bitmap.getPixels/setPixels).
 * - parsePictureFormJavaBits...(pixels, w, h, bits, dim, moduleSize, xs, ys, n): the photo's
 *   ARGB pixels, the QR code's module grid (dim x dim bytes, 1 = dark) as ZXing sampled it, the
 *   module size in photo pixels and the finder pattern centres (bottom-left, top-left, top-right).
 *   The watermark of an original print is a yellow tint (red and green high, blue low) on some
 *   light modules; a copy loses it. Each light module's centre is located from the finder
 *   centres and tested for yellow: in raster order the first 64 light modules give the bits
 *   (yellow = 1, most significant first) of the lubang number. Result: -11 when the modules are
 *   too small for the watermark check (under MIN_MODULE_PX: code too far away), 2 when the
 *   watermark is present (original), 4 when it is missing (copy). The mean brightness of the
 *   photo goes to DecodeEntry.brightness and brightnessFromNewMat.
 * - getLubangSrcResult: the lubang number in decimal ("0" without watermark); getLubangResult: the
 *   same without its highest bit; the other getters report the last analysis.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MIN_MODULE_PX 9.5f
#define LUBANG_BITS 64
#define MAX_SIMPLES 5

static int g_count, g_parsed, g_yellow, g_yellow_blocks, g_result, g_qr_version = 3;
static int g_picture_collect;
static double g_picture_view_rate, g_edge_top, g_edge_bottom;
static float g_dpi_x, g_dpi_y;
static char g_lubang[32] = "0", g_lubang_src[32] = "0";
static char g_vague_prototxt[512], g_vague_caffemodel[512];

static void reset_result(void) {
    g_parsed = 0;
    g_yellow = 0;
    g_yellow_blocks = 0;
    g_result = 0;
    strcpy(g_lubang, "0");
    strcpy(g_lubang_src, "0");
}

static int is_yellow(jint argb) {
    int r = (argb >> 16) & 0xff, g = (argb >> 8) & 0xff, b = argb & 0xff;
    return r > 150 && g > 150 && b < 110 && r - b > 80 && g - b > 80;
}

static void set_brightness(JNIEnv *env, jclass cls, double value) {
    jfieldID f1 = (*env)->GetStaticFieldID(env, cls, "brightness", "D");
    jfieldID f2 = (*env)->GetStaticFieldID(env, cls, "brightnessFromNewMat", "D");
    if (f1) (*env)->SetStaticDoubleField(env, cls, f1, value);
    if (f2) (*env)->SetStaticDoubleField(env, cls, f2, value);
}

static jint analyse(JNIEnv *env, jclass cls, jintArray jpixels, jint w, jint h, jbyteArray jbits, jint dim,
                    jfloat module, jfloatArray jxs, jfloatArray jys, jint n) {
    reset_result();
    g_count++;
    jint *px = (*env)->GetIntArrayElements(env, jpixels, NULL);
    jbyte *bits = (*env)->GetByteArrayElements(env, jbits, NULL);
    jfloat *xs = (*env)->GetFloatArrayElements(env, jxs, NULL);
    jfloat *ys = (*env)->GetFloatArrayElements(env, jys, NULL);

    double sum = 0;
    long total = (long) w * h;
    for (long i = 0; i < total; i++) {
        jint c = px[i];
        sum += (((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000.0;
    }
    set_brightness(env, cls, total > 0 ? sum / total : 0);

    jint result;
    if (n < 3 || dim < 21) {
        result = 0;
    } else if (module < MIN_MODULE_PX) {
        g_parsed = 1;
        result = -11;
    } else {
        g_parsed = 1;
        float blx = xs[0], bly = ys[0], tlx = xs[1], tly = ys[1], trx = xs[2], try_ = ys[2];
        unsigned long long value = 0;
        int light = 0;
        for (int row = 0; row < dim; row++) {
            for (int col = 0; col < dim; col++) {
                if (bits[row * dim + col]) {
                    continue;
                }
                /* finder centres sit at the centres of modules 3 and dim-4 */
                float fx = (col - 3) / (float) (dim - 7), fy = (row - 3) / (float) (dim - 7);
                int x = (int) (tlx + fx * (trx - tlx) + fy * (blx - tlx) + 0.5f);
                int y = (int) (tly + fx * (try_ - tly) + fy * (bly - tly) + 0.5f);
                int yellow = x >= 0 && y >= 0 && x < w && y < h && is_yellow(px[y * w + x]);
                if (yellow) {
                    g_yellow_blocks++;
                }
                if (light < LUBANG_BITS) {
                    value = (value << 1) | (unsigned long long) yellow;
                }
                light++;
            }
        }
        if (g_yellow_blocks > 0) {
            g_yellow = 1;
            snprintf(g_lubang_src, sizeof g_lubang_src, "%llu", value);
            snprintf(g_lubang, sizeof g_lubang, "%llu", value & 0x7fffffffffffffffULL);
            result = 2;
        } else {
            result = 4;
        }
    }
    g_result = result;

    (*env)->ReleaseIntArrayElements(env, jpixels, px, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, jbits, bits, JNI_ABORT);
    (*env)->ReleaseFloatArrayElements(env, jxs, xs, JNI_ABORT);
    (*env)->ReleaseFloatArrayElements(env, jys, ys, JNI_ABORT);
    return result;
}

#define PARSE(name) JNIEXPORT jint JNICALL Java_com_torvolio_watermark_DecodeEntry_##name( \
    JNIEnv *env, jclass cls, jintArray p, jint w, jint h, jbyteArray b, jint dim, jfloat m, \
    jfloatArray xs, jfloatArray ys, jint n) { return analyse(env, cls, p, w, h, b, dim, m, xs, ys, n); }

PARSE(parsePictureFormJavaBitsAndPoints)
PARSE(parsePictureFormJavaBitsAndPointsForLubangOnly)
PARSE(parsePictureFormJavaBitsAndPointsForEdageDetected)

static int cmp_int(const void *a, const void *b) {
    return *(const int *) a - *(const int *) b;
}

JNIEXPORT jint JNICALL Java_com_torvolio_watermark_DecodeEntry_medianBlurByConvertRGBBitmap(
        JNIEnv *env, jclass cls, jobject bitmap, jint k) {
    jclass bc = (*env)->GetObjectClass(env, bitmap);
    jint w = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getWidth", "()I"));
    jint h = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getHeight", "()I"));
    if (k < 3 || w <= 0 || h <= 0) {
        return 0;
    }
    jmethodID get = (*env)->GetMethodID(env, bc, "getPixels", "([IIIIIII)V");
    jmethodID set = (*env)->GetMethodID(env, bc, "setPixels", "([IIIIIII)V");
    jintArray arr = (*env)->NewIntArray(env, w * h);
    (*env)->CallVoidMethod(env, bitmap, get, arr, 0, w, 0, 0, w, h);
    jint *src = (*env)->GetIntArrayElements(env, arr, NULL);
    jint *dst = malloc(sizeof(jint) * w * h);
    int r = k / 2, *win[3];
    for (int c = 0; c < 3; c++) win[c] = malloc(sizeof(int) * k * k);
    for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
            int cnt = 0;
            for (int dy = -r; dy <= r; dy++) {
                int yy = y + dy < 0 ? 0 : (y + dy >= h ? h - 1 : y + dy);
                for (int dx = -r; dx <= r; dx++) {
                    int xx = x + dx < 0 ? 0 : (x + dx >= w ? w - 1 : x + dx);
                    jint c = src[yy * w + xx];
                    win[0][cnt] = (c >> 16) & 0xff;
                    win[1][cnt] = (c >> 8) & 0xff;
                    win[2][cnt] = c & 0xff;
                    cnt++;
                }
            }
            for (int c = 0; c < 3; c++) qsort(win[c], cnt, sizeof(int), cmp_int);
            dst[y * w + x] = (src[y * w + x] & 0xff000000) | (win[0][cnt / 2] << 16) | (win[1][cnt / 2] << 8) | win[2][cnt / 2];
        }
    }
    memcpy(src, dst, sizeof(jint) * w * h);
    (*env)->ReleaseIntArrayElements(env, arr, src, 0);
    (*env)->CallVoidMethod(env, bitmap, set, arr, 0, w, 0, 0, w, h);
    for (int c = 0; c < 3; c++) free(win[c]);
    free(dst);
    return 1;
}

JNIEXPORT jboolean JNICALL Java_com_torvolio_watermark_DecodeEntry_isContainWatermark(JNIEnv *env, jclass cls) { return g_yellow ? JNI_TRUE : JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_torvolio_watermark_DecodeEntry_isParseQR(JNIEnv *env, jclass cls) { return g_parsed ? JNI_TRUE : JNI_FALSE; }
JNIEXPORT jint JNICALL Java_com_torvolio_watermark_DecodeEntry_getYellowResult(JNIEnv *env, jclass cls) { return g_yellow; }
JNIEXPORT jint JNICALL Java_com_torvolio_watermark_DecodeEntry_getYellowBlockNumber(JNIEnv *env, jclass cls) { return g_yellow_blocks; }
JNIEXPORT jstring JNICALL Java_com_torvolio_watermark_DecodeEntry_getLubangResult(JNIEnv *env, jclass cls) { return (*env)->NewStringUTF(env, g_lubang); }
JNIEXPORT jstring JNICALL Java_com_torvolio_watermark_DecodeEntry_getLubangSrcResult(JNIEnv *env, jclass cls) { return (*env)->NewStringUTF(env, g_lubang_src); }
JNIEXPORT jint JNICALL Java_com_torvolio_watermark_DecodeEntry_getMaxSimples(JNIEnv *env, jclass cls) { return MAX_SIMPLES; }
JNIEXPORT jint JNICALL Java_com_torvolio_watermark_DecodeEntry_getCountTestNumber(JNIEnv *env, jclass cls) { return g_count; }
JNIEXPORT void JNICALL Java_com_torvolio_watermark_DecodeEntry_initCountTestNumber(JNIEnv *env, jclass cls) { g_count = 0; }
JNIEXPORT void JNICALL Java_com_torvolio_watermark_DecodeEntry_reFouces(JNIEnv *env, jclass cls) { reset_result(); }
JNIEXPORT void JNICALL Java_com_torvolio_watermark_DecodeEntry_clearYellowAndBlackResult(JNIEnv *env, jclass cls) { g_yellow = 0; g_yellow_blocks = 0; }
JNIEXPORT void JNICALL Java_com_torvolio_watermark_DecodeEntry_unloadJNI(JNIEnv *env, jclass cls) { reset_result(); g_count = 0; }
JNIEXPORT void JNICALL Java_com_torvolio_watermark_DecodeEntry_setQRVersion(JNIEnv *env, jclass cls, jint v) { g_qr_version = v; }
JNIEXPORT void JNICALL Java_com_torvolio_watermark_DecodeEntry_setIsDoPictureCollect(JNIEnv *env, jclass cls, jboolean v) { g_picture_collect = v; }
JNIEXPORT void JNICALL Java_com_torvolio_watermark_DecodeEntry_setDPI(JNIEnv *env, jclass cls, jfloat x, jfloat y) { g_dpi_x = x; g_dpi_y = y; }
JNIEXPORT void JNICALL Java_com_torvolio_watermark_DecodeEntry_setPictureAndViewRate(JNIEnv *env, jclass cls, jdouble r) { g_picture_view_rate = r; }
JNIEXPORT void JNICALL Java_com_torvolio_watermark_DecodeEntry_setEdageDetecTopAndBottom(JNIEnv *env, jclass cls, jdouble t, jdouble b) { g_edge_top = t; g_edge_bottom = b; }

JNIEXPORT void JNICALL Java_com_torvolio_watermark_DecodeEntry_initVagueModule(JNIEnv *env, jclass cls, jstring prototxt, jstring caffemodel) {
    /* the blur classifier's model files: only their paths are kept (the stand-in does not classify blur) */
    const char *p = prototxt ? (*env)->GetStringUTFChars(env, prototxt, NULL) : NULL;
    const char *c = caffemodel ? (*env)->GetStringUTFChars(env, caffemodel, NULL) : NULL;
    snprintf(g_vague_prototxt, sizeof g_vague_prototxt, "%s", p ? p : "");
    snprintf(g_vague_caffemodel, sizeof g_vague_caffemodel, "%s", c ? c : "");
    if (p) (*env)->ReleaseStringUTFChars(env, prototxt, p);
    if (c) (*env)->ReleaseStringUTFChars(env, caffemodel, c);
}
