/*
 * Stands in for the game engine's native library, which is not rebuilt here. The engine's score
 * for an id is read from the system property game.score.<id>, and is 0 when that is unset.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

JNIEXPORT jint JNICALL Java_com_ralvavan_spidersolitaire_Game_getScore(JNIEnv *env, jclass game, jint id)
{
    char key[32];
    snprintf(key, sizeof key, "game.score.%d", id);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (*env)->CallStaticObjectMethod(env, system, getProperty, (*env)->NewStringUTF(env, key));
    if (value == NULL)
        return 0;
    const char *text = (*env)->GetStringUTFChars(env, value, NULL);
    jint score = atoi(text);
    (*env)->ReleaseStringUTFChars(env, value, text);
    return score;
}

/* Ends the game by finishing Game.m_Activity. */
JNIEXPORT void JNICALL Java_com_ralvavan_spidersolitaire_Game_exitGame(JNIEnv *env, jclass game)
{
    jfieldID field = (*env)->GetStaticFieldID(env, game, "m_Activity", "Landroid/app/Activity;");
    jobject activity = (*env)->GetStaticObjectField(env, game, field);
    jmethodID finish = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, activity), "finish", "()V");
    (*env)->CallVoidMethod(env, activity, finish);
}
