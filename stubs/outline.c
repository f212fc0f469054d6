/*
 * Stands in for the gomobile-built Go library of package outline: a table of native objects by
 * refnum behind every native method of go.Seq and of the outline classes.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    int refs, started, reconnects, client;
    char *dataDir, *error;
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

static jobject proxy(JNIEnv *env, const char *name, int refnum) {
    jclass cls = (*env)->FindClass(env, name);
    return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(I)V"), refnum);
}


JNIEXPORT void JNICALL Java_go_Seq_incGoRef(JNIEnv *env, jclass c, jint refnum, jobject p) { objs[refnum - 1].refs++; }
JNIEXPORT void JNICALL Java_go_Seq_destroyRef(JNIEnv *env, jclass c, jint refnum) { release(refnum); }

#define NEW(C) JNIEXPORT jint JNICALL Java_outline_##C##__1_1New(JNIEnv *env, jclass c) { return newRef(); }
NEW(Client)
NEW(ClientConfig)
NEW(GoBackendConfig)
NEW(NewClientResult)
NEW(ProviderClientConfig)
NEW(ProviderErrorConfig)
NEW(ProviderTunnelConfig)

#define DATA_DIR(C) \
JNIEXPORT jstring JNICALL Java_outline_##C##_getDataDir(JNIEnv *env, jobject o) { \
    char *d = self(env, o)->dataDir; \
    return d ? (*env)->NewStringUTF(env, d) : NULL; \
} \
JNIEXPORT void JNICALL Java_outline_##C##_setDataDir(JNIEnv *env, jobject o, jstring s) { \
    Obj *obj = self(env, o); \
    free(obj->dataDir); \
    obj->dataDir = copy(env, s); \
}
DATA_DIR(ClientConfig)
DATA_DIR(GoBackendConfig)

/* Makes a client for a key and its transport config; an empty or missing config is an error. */
JNIEXPORT jobject JNICALL Java_outline_ClientConfig_new_1(JNIEnv *env, jobject o, jstring keyId, jstring config) {
    char *transport = copy(env, config);
    int r = newRef();
    if (transport == NULL || transport[strspn(transport, " \t\r\n")] == '\0') {
        objs[r - 1].error = strdup("transport config is empty");
    } else {
        int c = newRef(); /* may move objs */
        objs[r - 1].client = c;
    }
    free(transport);
    return proxy(env, "outline/NewClientResult", r);
}

JNIEXPORT jobject JNICALL Java_outline_NewClientResult_getClient(JNIEnv *env, jobject o) {
    int c = self(env, o)->client;
    if (!c) return NULL;
    objs[c - 1].refs++;
    return proxy(env, "outline/Client", c);
}

JNIEXPORT jobject JNICALL Java_outline_NewClientResult_getError(JNIEnv *env, jobject o) {
    char *e = self(env, o)->error;
    if (!e) return NULL;
    jclass cls = (*env)->FindClass(env, "java/lang/Exception");
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/String;)V");
    return (*env)->NewObject(env, cls, init, (*env)->NewStringUTF(env, e));
}

static void setSession(JNIEnv *env, jobject o, int started, const char *misuse) {
    Obj *c = self(env, o);
    if (c->started == started) (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/Exception"), misuse);
    else c->started = started;
}

JNIEXPORT void JNICALL Java_outline_Client_startSession(JNIEnv *env, jobject o) { setSession(env, o, 1, "session already started"); }
JNIEXPORT void JNICALL Java_outline_Client_endSession(JNIEnv *env, jobject o) { setSession(env, o, 0, "session not started"); }

/* A started session reconnects on a network change; a stopped one has nothing to do. */
JNIEXPORT void JNICALL Java_outline_Client_notifyNetworkChanged(JNIEnv *env, jobject o) {
    Obj *c = self(env, o);
    if (c->started) c->reconnects++;
}
