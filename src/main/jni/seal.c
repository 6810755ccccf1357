/*
 * libseal: 应用自己的本地库。wapcnUrl 把已经 URL 编码的地址拼到 API 主机的 wap 浏览地址后面。
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define WAP_VIEW_URL "http://api.example/wap?url="

JNIEXPORT jstring JNICALL Java_cn_talbenia_seal_core_net_WapcnHttpApi_wapcnUrl(JNIEnv *env,
		jobject thiz, jstring schemeUrl)
{
	const char *url = (*env)->GetStringUTFChars(env, schemeUrl, NULL);
	size_t size = strlen(WAP_VIEW_URL) + strlen(url) + 1;
	char *wapUrl = malloc(size);
	jstring result;

	snprintf(wapUrl, size, "%s%s", WAP_VIEW_URL, url);
	(*env)->ReleaseStringUTFChars(env, schemeUrl, url);
	result = (*env)->NewStringUTF(env, wapUrl);
	free(wapUrl);
	return result;
}
