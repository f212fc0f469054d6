/*
 * Stands in for the gomobile-built Go library of package outline: a table of native objects by
 * refnum behind every native method of go.Seq and of the outline classes.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    int refs;
    char *dataDir;
    int started, reconnects;
    int client;
    char *error;
} Obj;

static Obj *objs;
static int count;

static int newRef(void) {
    int i = 0;
    while (i < count && objs[i].refs > 0) i++;
    if (i == count) objs = realloc(objs, ++count * sizeof(Obj));
    memset(&objs[i], 0, sizeof(Obj));
    objs[i].refs = 1;
    return i + 1;
}

static Obj *self(JNIEnv *env, jobject o) {
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), "refnum", "I");
    return &objs[(*env)->GetIntField(env, o, f) - 1];
}

static void release(int refnum) {
    Obj *o = &objs[refnum - 1];
    if (--o->refs > 0) return;
    free(o->dataDir);
    free(o->error);
    if (o->client) release(o->client);
}

static char *copy(JNIEnv *env, jstring s) {
    if (s == NULL) return NULL;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    char *r = strdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return r;
}

static void throw(JNIEnv *env, const char *msg) {
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/Exception"), msg);
}

JNIEXPORT void JNICALL Java_go_Seq_incGoRef(JNIEnv *env, jclass c, jint refnum, jobject p) { objs[refnum - 1].refs++; }
JNIEXPORT void JNICALL Java_go_Seq_destroyRef(JNIEnv *env, jclass c, jint refnum) { release(refnum); }

JNIEXPORT jint JNICALL Java_outline_Client__1_1New(JNIEnv *env, jclass c) { return newRef(); }
JNIEXPORT jint JNICALL Java_outline_ClientConfig__1_1New(JNIEnv *env, jclass c) { return newRef(); }
JNIEXPORT jint JNICALL Java_outline_GoBackendConfig__1_1New(JNIEnv *env, jclass c) { return newRef(); }
JNIEXPORT jint JNICALL Java_outline_NewClientResult__1_1New(JNIEnv *env, jclass c) { return newRef(); }
JNIEXPORT jint JNICALL Java_outline_ProviderClientConfig__1_1New(JNIEnv *env, jclass c) { return newRef(); }
JNIEXPORT jint JNICALL Java_outline_ProviderErrorConfig__1_1New(JNIEnv *env, jclass c) { return newRef(); }
JNIEXPORT jint JNICALL Java_outline_ProviderTunnelConfig__1_1New(JNIEnv *env, jclass c) { return newRef(); }

static jstring getDataDir(JNIEnv *env, jobject o) {
    char *d = self(env, o)->dataDir;
    return d ? (*env)->NewStringUTF(env, d) : NULL;
}

static void setDataDir(JNIEnv *env, jobject o, jstring s) {
    Obj *obj = self(env, o);
    free(obj->dataDir);
    obj->dataDir = copy(env, s);
}

JNIEXPORT jstring JNICALL Java_outline_ClientConfig_getDataDir(JNIEnv *env, jobject o) { return getDataDir(env, o); }
JNIEXPORT void JNICALL Java_outline_ClientConfig_setDataDir(JNIEnv *env, jobject o, jstring s) { setDataDir(env, o, s); }
JNIEXPORT jstring JNICALL Java_outline_GoBackendConfig_getDataDir(JNIEnv *env, jobject o) { return getDataDir(env, o); }
JNIEXPORT void JNICALL Java_outline_GoBackendConfig_setDataDir(JNIEnv *env, jobject o, jstring s) { setDataDir(env, o, s); }

/* Makes a client for a key and its transport config; an empty or missing config is an error. */
JNIEXPORT jobject JNICALL Java_outline_ClientConfig_new_1(JNIEnv *env, jobject o, jstring keyId, jstring config) {
    char *dataDir = self(env, o)->dataDir;
    char *transport = copy(env, config);
    int r = newRef();
    if (transport == NULL || transport[strspn(transport, " \t\r\n")] == '\0') {
        objs[r - 1].error = strdup("transport config is empty");
    } else {
        int c = newRef();
        objs[c - 1].dataDir = dataDir ? strdup(dataDir) : NULL;
        objs[r - 1].client = c;
    }
    free(transport);
    jclass cls = (*env)->FindClass(env, "outline/NewClientResult");
    return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(I)V"), r);
}

JNIEXPORT jobject JNICALL Java_outline_NewClientResult_getClient(JNIEnv *env, jobject o) {
    int c = self(env, o)->client;
    if (!c) return NULL;
    objs[c - 1].refs++;
    jclass cls = (*env)->FindClass(env, "outline/Client");
    return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(I)V"), c);
}

JNIEXPORT jobject JNICALL Java_outline_NewClientResult_getError(JNIEnv *env, jobject o) {
    char *e = self(env, o)->error;
    if (!e) return NULL;
    jclass cls = (*env)->FindClass(env, "java/lang/Exception");
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/String;)V");
    return (*env)->NewObject(env, cls, init, (*env)->NewStringUTF(env, e));
}

JNIEXPORT void JNICALL Java_outline_Client_startSession(JNIEnv *env, jobject o) {
    Obj *c = self(env, o);
    if (c->started) throw(env, "session already started");
    else c->started = 1;
}

JNIEXPORT void JNICALL Java_outline_Client_endSession(JNIEnv *env, jobject o) {
    Obj *c = self(env, o);
    if (!c->started) throw(env, "session not started");
    else c->started = 0;
}

/* A started session reconnects on a network change; a stopped one has nothing to do. */
JNIEXPORT void JNICALL Java_outline_Client_notifyNetworkChanged(JNIEnv *env, jobject o) {
    Obj *c = self(env, o);
    if (c->started) c->reconnects++;
}
