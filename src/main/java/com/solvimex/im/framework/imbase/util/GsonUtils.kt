package com.solvimex.im.framework.imbase.util

import android.os.Bundle
import android.util.Log
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

private const val TAG = "GsonUtils"
/**
 * Built once, on first use, and shared by every helper in this file.
 */
private val gson by lazy { obtainGson() }

/**
 * Returns null for null or empty input, and for JSON that fails to parse or a class that cannot be
 * loaded; both failures are logged.
 */
fun <T> fromGson(json: String?, type: Class<T>): T? {
    var result: T? = null
    if (json != null && json.isNotEmpty()) {
        try {
            result = gson.fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            Log.e(TAG, e.message, e)
        } catch (e: NoClassDefFoundError) {
            Log.e(TAG, e.message, e)
        }

    }
    return result

}

private fun obtainGson(): Gson {
    // Skips Bundle values during serialization and deserialization
    val strategy = object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes?): Boolean {
            return false
        }

        override fun shouldSkipClass(clazz: Class<*>?): Boolean {
            return clazz != null && Bundle::class.java.isAssignableFrom(clazz)
        }
    }
    // The same strategy is used in both directions, so a field skipped on write is also ignored on
    // read.
    return GsonBuilder()
            .addDeserializationExclusionStrategy(strategy)
            .addSerializationExclusionStrategy(strategy)
            .create()
}

fun toGson(src: Any): String {
    return gson.toJson(src)
}

/**
 * Unlike the String overload, only syntax errors are caught here; other exceptions reach the
 * caller.
 */
fun <T> fromGson(json: JsonElement?, type: Class<T>): T? {
    var result: T? = null
    if (json != null) {
        try {
            result = gson.fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            Log.e(TAG, e.message, e)
        }

    }
    return result
}

fun <T> fromGson(json: String?, type: Type): T? {
    var result: T? = null
    if (json != null && json.isNotEmpty()) {
        try {
            result = gson.fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            Log.e(TAG, e.message, e)
        }

    }
    return result
}

fun <T> fromGson(json: JsonElement?, type: Type): T? {
    var result: T? = null
    if (json != null) {
        try {
            result = gson.fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            Log.e(TAG, e.message, e)
        }

    }
    return result
}
