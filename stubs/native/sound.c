/* Stand-in for the voice-changer library libsound.so over FMOD, which no registry serves:
   com.talrevia.voice.Utils.fix(inPath, mode, flush_rate, outPath, outFormat, quality).
   It reads inPath as a PCM WAV (8 or 16 bit) and resamples it by the rate of the mode (MODE_NORMAL
   copies): with flush_rate 0 (play) it answers whether it could play, with flush_rate 1 (save) it
   writes the result to outPath as a WAV of the same format. outFormat and quality are not used. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* Rate per Utils.MODE_*: NORMAL, FUNNY, DASHU, LUOLI, ROBOT, KONGLING, CHORUS, JINGSONG, CUSTOM.
   Above 1 the voice gets higher and faster, below 1 lower and slower. */
static const double RATES[] = {1.0, 1.6, 0.75, 1.35, 0.9, 1.15, 1.05, 0.65, 1.25};

typedef struct {
    int channels, sample_rate, bits;
    unsigned char *data;
    long size;
} wav;

static unsigned le16(const unsigned char *p) { return p[0] | p[1] << 8; }
static unsigned long le32(const unsigned char *p) { return p[0] | p[1] << 8 | p[2] << 16 | (unsigned long) p[3] << 24; }
static void put16(unsigned char *p, unsigned v) { p[0] = v; p[1] = v >> 8; }
static void put32(unsigned char *p, unsigned long v) { put16(p, v & 0xffff); put16(p + 2, v >> 16); }

/* 1 when path is a PCM WAV with 8 or 16 bit samples; its samples are then in w->data. */
static int read_wav(const char *path, wav *w) {
    FILE *f = fopen(path, "rb");
    if (!f) return 0;
    unsigned char head[12], chunk[8], fmt[16];
    int have_fmt = 0, ok = 0;
    if (fread(head, 1, 12, f) == 12 && !memcmp(head, "RIFF", 4) && !memcmp(head + 8, "WAVE", 4)) {
        while (fread(chunk, 1, 8, f) == 8) {
            unsigned long len = le32(chunk + 4);
            if (!memcmp(chunk, "fmt ", 4) && len >= 16) {
                if (fread(fmt, 1, 16, f) != 16 || fseek(f, (long) (len - 16 + (len & 1)), SEEK_CUR)) break;
                w->channels = le16(fmt + 2);
                w->sample_rate = (int) le32(fmt + 4);
                w->bits = le16(fmt + 14);
                have_fmt = le16(fmt) == 1 && w->channels > 0 && (w->bits == 8 || w->bits == 16);
            } else if (!memcmp(chunk, "data", 4) && have_fmt) {
                w->data = malloc(len ? len : 1);
                w->size = w->data ? (long) fread(w->data, 1, len, f) : 0;
                ok = w->data != NULL;
                break;
            } else if (fseek(f, (long) (len + (len & 1)), SEEK_CUR)) {
                break;
            }
        }
    }
    fclose(f);
    return ok;
}

static int sample(const wav *w, long frame, int ch) {
    long i = frame * w->channels + ch;
    return w->bits == 8 ? w->data[i] - 128 : (short) le16(w->data + 2 * i);
}

/* The samples of w played at rate times the speed, by linear interpolation, into out. */
static int resample(const wav *w, double rate, wav *out) {
    int bytes = w->bits / 8;
    long frames = w->size / (bytes * w->channels);
    long out_frames = rate == 1.0 ? frames : (long) (frames / rate);
    *out = *w;
    out->size = out_frames * bytes * w->channels;
    out->data = malloc(out->size ? out->size : 1);
    if (!out->data) return 0;
    for (long i = 0; i < out_frames; i++) {
        double pos = i * rate;
        long j = (long) pos;
        double t = pos - j;
        long k = j + 1 < frames ? j + 1 : j;
        for (int ch = 0; ch < w->channels; ch++) {
            int v = (int) (sample(w, j, ch) + (sample(w, k, ch) - sample(w, j, ch)) * t);
            unsigned char *p = out->data + (i * w->channels + ch) * bytes;
            if (bytes == 1) *p = (unsigned char) (v + 128);
            else put16(p, (unsigned) (v & 0xffff));
        }
    }
    return 1;
}

static int write_wav(const char *path, const wav *w) {
    unsigned char h[44];
    int block = w->channels * w->bits / 8;
    memcpy(h, "RIFF", 4);
    put32(h + 4, 36 + w->size);
    memcpy(h + 8, "WAVEfmt ", 8);
    put32(h + 16, 16);
    put16(h + 20, 1);
    put16(h + 22, w->channels);
    put32(h + 24, w->sample_rate);
    put32(h + 28, (unsigned long) w->sample_rate * block);
    put16(h + 32, block);
    put16(h + 34, w->bits);
    memcpy(h + 36, "data", 4);
    put32(h + 40, w->size);
    FILE *f = fopen(path, "wb");
    if (!f) return 0;
    int ok = fwrite(h, 1, 44, f) == 44 && fwrite(w->data, 1, w->size, f) == (size_t) w->size;
    return fclose(f) == 0 && ok;
}

static int fix(const char *in, int mode, int flush_rate, const char *out_path) {
    if (!in || mode < 0 || mode >= (int) (sizeof RATES / sizeof RATES[0]) || flush_rate < 0 || flush_rate > 1) return 0;
    wav w = {0}, out = {0};
    int ok = read_wav(in, &w) && resample(&w, RATES[mode], &out);
    if (ok && flush_rate == 1) ok = out_path && write_wav(out_path, &out);
    free(w.data);
    free(out.data);
    return ok;
}

JNIEXPORT jboolean JNICALL Java_com_talrevia_voice_Utils_fix(JNIEnv *env, jclass cls, jstring in_path, jint mode,
                                                             jint flush_rate, jstring out_path, jint out_format,
                                                             jfloat quality) {
    (void) cls;
    (void) out_format;
    (void) quality;
    const char *in = in_path ? (*env)->GetStringUTFChars(env, in_path, NULL) : NULL;
    const char *out = out_path ? (*env)->GetStringUTFChars(env, out_path, NULL) : NULL;
    int ok = fix(in, mode, flush_rate, out);
    if (in) (*env)->ReleaseStringUTFChars(env, in_path, in);
    if (out) (*env)->ReleaseStringUTFChars(env, out_path, out);
    return ok ? JNI_TRUE : JNI_FALSE;
}
