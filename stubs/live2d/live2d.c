/*
 * Stand-in for Live2D's native library "live2d" (the Cubism renderer of the app, not rebuilt
 * here). It has every native method that
 * com.prinovio.loki.core.graphics.live2d.JniBridgeJava declares and keeps the state of each model
 * (keyed by its uniqueId, the model's directory): files read, started, surface size, scale,
 * position, pinch centre, touches, lip sync, card parameters and the motion that plays. It draws
 * nothing. It calls back into JniBridgeJava where the renderer would:
 *   - LoadFile(path) to read the model's "*.model3.json" (and a motion's "*.motion3.json");
 *   - OnModelLoaded(id) from the first frame drawn after nativeOnStart once the model's files
 *     are read (the renderer sets a model up on its GL thread, so this comes after nativeOnStart
 *     has returned);
 *   - OnFinishedMotion(id, motion) from the first frame drawn after the motion's duration
 *     ("Duration" of its motion file, 1 s when the file gives none) has passed.
 * A motion group that the model does not list is not played. Callbacks run with no lock held, so
 * they may call back into this library.
 *
 * Build (JDK 17):
 *   gcc -shared -fPIC -O2 -I$JAVA_HOME/include -I$JAVA_HOME/include/linux \
 *       -o liblive2d.so stubs/live2d/live2d.c -lpthread
 */
#define _GNU_SOURCE
#include <jni.h>
#include <dirent.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <time.h>

#define DEFAULT_MOTION_SECONDS 1.0

typedef struct Model {
    char *id;
    char *model_json;           /* text of the model's .model3.json once read */
    char *model_dir;            /* directory that the model's file paths are relative to */
    int load_failed;            /* reading failed; tried again on the next nativeOnStart */
    int loaded;                 /* OnModelLoaded has been reported */
    int started;
    int only_action_mouth;
    int surface_created;
    int width, height;
    float scale, max_scale;
    float x, y;                 /* translation, relative to the view */
    float pinch_x, pinch_y;     /* centre of the last pinch */
    int touching;
    float touch_x, touch_y;     /* where the current touch began */
    float drag_x, drag_y;       /* where the current touch is, relative to the view (-1..1) */
    int taps;                   /* single-touch releases */
    float lip_sync_seconds;
    float *card_params;
    int card_param_count;
    char *motion;               /* motion playing, or NULL */
    double motion_start;
    double motion_seconds;
    long frames;
    struct Model *next;
} Model;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Model *models = NULL;

static double now_seconds(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (double) ts.tv_sec + (double) ts.tv_nsec / 1e9;
}

static char *copy_jstring(JNIEnv *env, jstring value) {
    if (value == NULL) {
        return NULL;
    }
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    if (chars == NULL) {
        return NULL;
    }
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    return copy;
}

/* Call with lock held. */
static Model *find_model(const char *id) {
    for (Model *m = models; m != NULL; m = m->next) {
        if (strcmp(m->id, id) == 0) {
            return m;
        }
    }
    return NULL;
}

/* Call with lock held. */
static Model *find_or_create_model(const char *id) {
    Model *m = find_model(id);
    if (m != NULL) {
        return m;
    }
    m = calloc(1, sizeof(Model));
    if (m == NULL) {
        return NULL;
    }
    m->id = strdup(id);
    m->scale = 1.0f;
    m->next = models;
    models = m;
    return m;
}

static void free_model(Model *m) {
    free(m->id);
    free(m->model_json);
    free(m->model_dir);
    free(m->card_params);
    free(m->motion);
    free(m);
}

/* Call with lock held. Unlinks and frees the model of that id, if any. */
static void release_model(const char *id) {
    Model **link = &models;
    while (*link != NULL) {
        if (strcmp((*link)->id, id) == 0) {
            Model *m = *link;
            *link = m->next;
            free_model(m);
            return;
        }
        link = &(*link)->next;
    }
}

static int ends_with(const char *s, const char *suffix) {
    size_t n = strlen(s), k = strlen(suffix);
    return n >= k && strcmp(s + n - k, suffix) == 0;
}

static char *join_path(const char *dir, const char *name) {
    size_t n = strlen(dir) + strlen(name) + 2;
    char *path = malloc(n);
    if (path != NULL) {
        snprintf(path, n, "%s/%s", dir, name);
    }
    return path;
}

/*
 * The model file of a uniqueId: the id itself when it names a .model3.json file, else the first
 * .model3.json in the directory it names. *dir_out gets the directory. NULL when there is none.
 */
static char *model_file_of(const char *id, char **dir_out) {
    struct stat st;
    *dir_out = NULL;
    if (ends_with(id, ".model3.json")) {
        const char *slash = strrchr(id, '/');
        *dir_out = slash != NULL ? strndup(id, (size_t) (slash - id)) : strdup(".");
        return strdup(id);
    }
    if (stat(id, &st) != 0 || !S_ISDIR(st.st_mode)) {
        return NULL;
    }
    DIR *dir = opendir(id);
    if (dir == NULL) {
        return NULL;
    }
    char *found = NULL;
    struct dirent *entry;
    while ((entry = readdir(dir)) != NULL) {
        if (ends_with(entry->d_name, ".model3.json")) {
            found = join_path(id, entry->d_name);
            break;
        }
    }
    closedir(dir);
    if (found != NULL) {
        *dir_out = strdup(id);
    }
    return found;
}

/*
 * Reads a file through JniBridgeJava.LoadFile; returns a NUL-terminated copy, or NULL when the
 * read failed. *exception is set when LoadFile threw (left pending for the Java caller).
 */
static char *load_file(JNIEnv *env, jclass bridge, const char *path, int *exception) {
    *exception = 0;
    jmethodID load = (*env)->GetStaticMethodID(env, bridge, "LoadFile", "(Ljava/lang/String;)[B");
    if (load == NULL) {
        *exception = 1;
        return NULL;
    }
    jstring jpath = (*env)->NewStringUTF(env, path);
    if (jpath == NULL) {
        *exception = 1;
        return NULL;
    }
    jbyteArray bytes = (jbyteArray) (*env)->CallStaticObjectMethod(env, bridge, load, jpath);
    (*env)->DeleteLocalRef(env, jpath);
    if ((*env)->ExceptionCheck(env)) {
        *exception = 1;
        return NULL;
    }
    if (bytes == NULL) {
        return NULL;
    }
    jsize length = (*env)->GetArrayLength(env, bytes);
    char *text = malloc((size_t) length + 1);
    if (text != NULL) {
        (*env)->GetByteArrayRegion(env, bytes, 0, length, (jbyte *) text);
        text[length] = '\0';
    }
    (*env)->DeleteLocalRef(env, bytes);
    return text;
}

/*
 * Reads the model's files for that id unless they are read already. Runs without the lock while
 * it calls LoadFile. Returns 0, or -1 when a Java exception is pending.
 */
static int read_model_files(JNIEnv *env, jclass bridge, const char *id) {
    pthread_mutex_lock(&lock);
    Model *m = find_model(id);
    int needed = m != NULL && m->model_json == NULL && !m->load_failed;
    pthread_mutex_unlock(&lock);
    if (!needed) {
        return 0;
    }
    char *dir = NULL;
    char *file = model_file_of(id, &dir);
    char *json = NULL;
    int exception = 0;
    if (file != NULL) {
        json = load_file(env, bridge, file, &exception);
        free(file);
    }
    pthread_mutex_lock(&lock);
    m = find_model(id);
    if (m != NULL && m->model_json == NULL) {
        if (json != NULL) {
            m->model_json = json;
            m->model_dir = dir;
            json = NULL;
            dir = NULL;
        } else {
            m->load_failed = 1;
        }
    }
    pthread_mutex_unlock(&lock);
    free(json);
    free(dir);
    return exception ? -1 : 0;
}

/* The string value that follows `"key"` (after a colon) at or after from; a malloc'd copy. */
static char *json_string_after(const char *from, const char *key) {
    char pattern[256];
    snprintf(pattern, sizeof pattern, "\"%s\"", key);
    const char *at = strstr(from, pattern);
    if (at == NULL) {
        return NULL;
    }
    at = strchr(at + strlen(pattern), ':');
    if (at == NULL) {
        return NULL;
    }
    at = strchr(at, '"');
    if (at == NULL) {
        return NULL;
    }
    const char *end = strchr(at + 1, '"');
    if (end == NULL) {
        return NULL;
    }
    return strndup(at + 1, (size_t) (end - at - 1));
}

/*
 * The file of the first motion of a group in the model's "Motions", relative to the model's
 * directory; NULL when the model lists no such group.
 */
static char *motion_file_of(const char *model_json, const char *group) {
    const char *motions = strstr(model_json, "\"Motions\"");
    if (motions == NULL) {
        return NULL;
    }
    char pattern[256];
    snprintf(pattern, sizeof pattern, "\"%s\"", group);
    const char *entry = strstr(motions, pattern);
    if (entry == NULL) {
        return NULL;
    }
    return json_string_after(entry, "File");
}

/* The "Duration" number of a motion file's text, or DEFAULT_MOTION_SECONDS. */
static double motion_seconds_of(const char *motion_json) {
    if (motion_json == NULL) {
        return DEFAULT_MOTION_SECONDS;
    }
    const char *at = strstr(motion_json, "\"Duration\"");
    if (at == NULL) {
        return DEFAULT_MOTION_SECONDS;
    }
    at = strchr(at, ':');
    if (at == NULL) {
        return DEFAULT_MOTION_SECONDS;
    }
    char *end;
    double seconds = strtod(at + 1, &end);
    return end == at + 1 || seconds < 0 ? DEFAULT_MOTION_SECONDS : seconds;
}

/* Runs body on the model m of that id (created when create is set), under the lock. */
#define WITH_MODEL(env, jid, create, body)                                      \
    do {                                                                        \
        char *id_ = copy_jstring(env, jid);                                     \
        if (id_ == NULL) {                                                      \
            break;                                                              \
        }                                                                       \
        pthread_mutex_lock(&lock);                                              \
        Model *m = (create) ? find_or_create_model(id_) : find_model(id_);      \
        if (m != NULL) {                                                        \
            body                                                                \
        }                                                                       \
        pthread_mutex_unlock(&lock);                                            \
        free(id_);                                                              \
    } while (0)

JNIEXPORT void JNICALL Java_com_prinovio_loki_core_graphics_live2d_JniBridgeJava_nativeSetLipSyncTimeSeconds(
        JNIEnv *env, jclass cls, jstring id, jfloat value) {
    WITH_MODEL(env, id, 0, { m->lip_sync_seconds = value; });
}

JNIEXPORT void JNICALL Java_com_prinovio_loki_core_graphics_live2d_JniBridgeJava_nativeSetTenCardParameters(
        JNIEnv *env, jclass cls, jstring id, jobject params) {
    if (params == NULL) {
        return;
    }
    jclass list_class = (*env)->GetObjectClass(env, params);
    jmethodID size = (*env)->GetMethodID(env, list_class, "size", "()I");
    jmethodID get = (*env)->GetMethodID(env, list_class, "get", "(I)Ljava/lang/Object;");
    if (size == NULL || get == NULL) {
        return;
    }
    jint count = (*env)->CallIntMethod(env, params, size);
    if ((*env)->ExceptionCheck(env)) {
        return;
    }
    float *values = calloc(count > 0 ? (size_t) count : 1, sizeof(float));
    if (values == NULL) {
        return;
    }
    jclass float_class = (*env)->FindClass(env, "java/lang/Float");
    if (float_class == NULL) {
        free(values);
        return;
    }
    jmethodID float_value = (*env)->GetMethodID(env, float_class, "floatValue", "()F");
    if (float_value == NULL) {
        free(values);
        return;
    }
    for (jint i = 0; i < count; i++) {
        jobject item = (*env)->CallObjectMethod(env, params, get, i);
        if ((*env)->ExceptionCheck(env)) {
            free(values);
            return;
        }
        /* A null element counts as 0. */
        values[i] = item != NULL ? (*env)->CallFloatMethod(env, item, float_value) : 0.0f;
        if (item != NULL) {
            (*env)->DeleteLocalRef(env, item);
        }
        if ((*env)->ExceptionCheck(env)) {
            free(values);
            return;
        }
    }
    WITH_MODEL(env, id, 1, {
        free(m->card_params);
        m->card_params = values;
        m->card_param_count = count;
        values = NULL;
    });
    free(values);
}

JNIEXPORT void JNICALL Java_com_prinovio_loki_core_graphics_live2d_JniBridgeJava_nativeReleaseInstance(
        JNIEnv *env, jclass cls, jstring id) {
    char *id_ = copy_jstring(env, id);
    if (id_ == NULL) {
        return;
    }
    pthread_mutex_lock(&lock);
    release_model(id_);
    pthread_mutex_unlock(&lock);
    free(id_);
}

JNIEXPORT void JNICALL Java_com_prinovio_loki_core_graphics_live2d_JniBridgeJava_nativePreLoadAssets(
        JNIEnv *env, jclass cls, jstring id) {
    char *id_ = copy_jstring(env, id);
    if (id_ == NULL) {
        return;
    }
    pthread_mutex_lock(&lock);
    Model *m = find_or_create_model(id_);
    if (m != NULL) {
        m->load_failed = 0;
    }
    pthread_mutex_unlock(&lock);
    read_model_files(env, cls, id_);
    free(id_);
}

JNIEXPORT void JNICALL Java_com_prinovio_loki_core_graphics_live2d_JniBridgeJava_nativeOnStart(
        JNIEnv *env, jclass cls, jstring id, jobject only_action_mouth) {
    jboolean mouth = JNI_FALSE;
    if (only_action_mouth != NULL) {
        jclass boolean_class = (*env)->GetObjectClass(env, only_action_mouth);
        jmethodID boolean_value = (*env)->GetMethodID(env, boolean_class, "booleanValue", "()Z");
        if (boolean_value == NULL) {
            return;
        }
        mouth = (*env)->CallBooleanMethod(env, only_action_mouth, boolean_value);
        if ((*env)->ExceptionCheck(env)) {
            return;
        }
    }
    WITH_MODEL(env, id, 1, {
        m->started = 1;
        m->only_action_mouth = mouth == JNI_TRUE;
        m->load_failed = 0;
    });
}

JNIEXPORT void JNICALL Java_com_prinovio_loki_core_graphics_live2d_JniBridgeJava_nativeOnStop(
        JNIEnv *env, jclass cls, jstring id) {
    WITH_MODEL(env, id, 0, {
        m->started = 0;
        m->touching = 0;
    });
}

JNIEXPORT void JNICALL Java_com_prinovio_loki_core_graphics_live2d_JniBridgeJava_nativeOnDestroy(
        JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    while (models != NULL) {
        Model *m = models;
        models = m->next;
        free_model(m);
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_prinovio_loki_core_graphics_live2d_JniBridgeJava_nativeOnSurfaceCreated(
        JNIEnv *env, jclass cls, jstring id) {
    WITH_MODEL(env, id, 1, { m->surface_created = 1; });
}

JNIEXPORT void JNICALL Java_com_prinovio_loki_core_graphics_live2d_JniBridgeJava_nativeOnSurfaceChanged(
        JNIEnv *env, jclass cls, jstring id, jint width, jint height) {
    WITH_MODEL(env, id, 1, {
        m->width = width;
        m->height = height;
    });
}

JNIEXPORT void JNICALL Java_com_prinovio_loki_core_graphics_live2d_JniBridgeJava_nativeOnDrawFrame(
        JNIEnv *env, jclass cls, jstring id) {
    char *id_ = copy_jstring(env, id);
    if (id_ == NULL) {
        return;
    }
    pthread_mutex_lock(&lock);
    Model *m = find_model(id_);
    int started = m != NULL && m->started;
    pthread_mutex_unlock(&lock);
    if (!started) {
        free(id_);
        return;
    }
    if (read_model_files(env, cls, id_) != 0) {
        free(id_);
        return;
    }
    int report_loaded = 0;
    char *finished_motion = NULL;
    pthread_mutex_lock(&lock);
    m = find_model(id_);
    if (m != NULL && m->started) {
        m->frames++;
        if (m->model_json != NULL && !m->loaded) {
            m->loaded = 1;
            report_loaded = 1;
        }
        if (m->motion != NULL && now_seconds() - m->motion_start >= m->motion_seconds) {
            finished_motion = m->motion;
            m->motion = NULL;
        }
    }
    pthread_mutex_unlock(&lock);

    if (report_loaded) {
        jmethodID loaded = (*env)->GetStaticMethodID(env, cls, "OnModelLoaded", "(Ljava/lang/String;)V");
        if (loaded != NULL) {
            (*env)->CallStaticVoidMethod(env, cls, loaded, id);
        }
    }
    if (finished_motion != NULL && !(*env)->ExceptionCheck(env)) {
        jmethodID finished = (*env)->GetStaticMethodID(
                env, cls, "OnFinishedMotion", "(Ljava/lang/String;Ljava/lang/String;)V");
        jstring jmotion = finished != NULL ? (*env)->NewStringUTF(env, finished_motion) : NULL;
        if (jmotion != NULL) {
            (*env)->CallStaticVoidMethod(env, cls, finished, id, jmotion);
            (*env)->DeleteLocalRef(env, jmotion);
        }
    }
    free(finished_motion);
    free(id_);
}

JNIEXPORT void JNICALL Java_com_prinovio_loki_core_graphics_live2d_JniBridgeJava_nativeOnTouchesEnded(
        JNIEnv *env, jclass cls, jstring id, jfloat x, jfloat y, jboolean only_one_touch) {
    WITH_MODEL(env, id, 0, {
        m->touching = 0;
        m->drag_x = 0.0f;
        m->drag_y = 0.0f;
        if (only_one_touch) {
            m->taps++;
        }
    });
}

/* A view point as -1..1 from the centre of the surface (y up); 0 before the size is known. */
static void to_view(const Model *m, float x, float y, float *vx, float *vy) {
    *vx = m->width > 0 ? (2.0f * x / (float) m->width) - 1.0f : 0.0f;
    *vy = m->height > 0 ? 1.0f - (2.0f * y / (float) m->height) : 0.0f;
}

JNIEXPORT void JNICALL Java_com_prinovio_loki_core_graphics_live2d_JniBridgeJava_nativeOnTouchesBegan(
        JNIEnv *env, jclass cls, jstring id, jfloat x, jfloat y) {
    WITH_MODEL(env, id, 0, {
        m->touching = 1;
        m->touch_x = x;
        m->touch_y = y;
        to_view(m, x, y, &m->drag_x, &m->drag_y);
    });
}

JNIEXPORT void JNICALL Java_com_prinovio_loki_core_graphics_live2d_JniBridgeJava_nativeOnTouchesMoved(
        JNIEnv *env, jclass cls, jstring id, jfloat x, jfloat y) {
    WITH_MODEL(env, id, 0, {
        if (m->touching) {
            to_view(m, x, y, &m->drag_x, &m->drag_y);
        }
    });
}

JNIEXPORT void JNICALL Java_com_prinovio_loki_core_graphics_live2d_JniBridgeJava_nativeTranslateRelative(
        JNIEnv *env, jclass cls, jstring id, jfloat x, jfloat y) {
    WITH_MODEL(env, id, 1, {
        m->x = x;
        m->y = y;
    });
}

JNIEXPORT void JNICALL Java_com_prinovio_loki_core_graphics_live2d_JniBridgeJava_nativeTranslateRelativeY(
        JNIEnv *env, jclass cls, jstring id, jfloat y) {
    WITH_MODEL(env, id, 1, { m->y = y; });
}

JNIEXPORT void JNICALL Java_com_prinovio_loki_core_graphics_live2d_JniBridgeJava_nativeScale(
        JNIEnv *env, jclass cls, jstring id, jfloat scale, jfloat max_scale) {
    WITH_MODEL(env, id, 1, {
        m->max_scale = max_scale;
        m->scale = max_scale > 0.0f && scale > max_scale ? max_scale : scale;
    });
}

JNIEXPORT void JNICALL Java_com_prinovio_loki_core_graphics_live2d_JniBridgeJava_nativePinchZoom(
        JNIEnv *env, jclass cls, jstring id, jfloat x, jfloat y, jfloat scale) {
    WITH_MODEL(env, id, 1, {
        m->pinch_x = x;
        m->pinch_y = y;
        m->scale = m->max_scale > 0.0f && scale > m->max_scale ? m->max_scale : scale;
    });
}

JNIEXPORT void JNICALL Java_com_prinovio_loki_core_graphics_live2d_JniBridgeJava_nativeStartActionMotion(
        JNIEnv *env, jclass cls, jstring id, jstring motion_id) {
    char *id_ = copy_jstring(env, id);
    char *motion = copy_jstring(env, motion_id);
    if (id_ == NULL || motion == NULL) {
        free(id_);
        free(motion);
        return;
    }
    /* The motion's file is looked up in the model's text, then read without the lock. */
    char *motion_path = NULL;
    pthread_mutex_lock(&lock);
    Model *m = find_model(id_);
    if (m != NULL && m->loaded && m->model_json != NULL) {
        char *file = motion_file_of(m->model_json, motion);
        if (file != NULL) {
            motion_path = join_path(m->model_dir, file);
            free(file);
        }
    }
    pthread_mutex_unlock(&lock);
    if (motion_path == NULL) {
        free(id_);
        free(motion);
        return;
    }
    int exception = 0;
    char *motion_json = load_file(env, cls, motion_path, &exception);
    free(motion_path);
    double seconds = motion_seconds_of(motion_json);
    free(motion_json);
    if (exception) {
        free(id_);
        free(motion);
        return;
    }
    pthread_mutex_lock(&lock);
    m = find_model(id_);
    if (m != NULL) {
        /* A new motion replaces the one playing. */
        free(m->motion);
        m->motion = motion;
        motion = NULL;
        m->motion_start = now_seconds();
        m->motion_seconds = seconds;
    }
    pthread_mutex_unlock(&lock);
    free(motion);
    free(id_);
}
