/*
 * Converts between JSON text and Java objects, lists and maps through two shared Gson instances,
 * one default and one with HTML escaping turned off. Most readers print parse errors and return
 * null or an empty list, while the map readers and map writers let exceptions reach the caller.
 * Lists of a model class are read through CommonParameterizedType.
 */
package cn.calravio.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class GsonUtils {
    private static Gson mGson = new Gson();
    private static Gson mGsonDisableEncode = new GsonBuilder().disableHtmlEscaping().create();

    public static Gson getGson() {
        return mGson;
    }

    public static HashMap<String, String> jsonStrToHashMap(String jsonStr) {
        // A new Gson is built per call and nothing is caught, so malformed JSON throws to the
        // caller. The TypeToken subclass keeps the generic map type that erasure would otherwise
        // lose.
        return new Gson().fromJson(jsonStr, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }

    public static ArrayList<String> jsonToArrList(String json) {
        ArrayList<String> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                list = mGson.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Covers empty input, a parse failure and JSON whose value is null, so callers always get
        // a non-null, possibly empty, list.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public static HashMap<String, HashSet<String>> jsonToHashMap(String jsonStr) {
        return new Gson().fromJson(jsonStr, new TypeToken<HashMap<String, HashSet<String>>>() {
        }.getType());
    }

    /**
     * Reads a JSON array as text; a list of a model class needs the overload taking its class.
     */
    public static List<String> jsonToList(String json) {
        List<String> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                Type type = new TypeToken<List<String>>() {
                }.getType();
                list = mGson.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (list == null) {
            list = new ArrayList<String>();
        }
        return list;
    }

    public static <T> T jsonToObj(String json, Class<T> clazz) {
        T obj = null;
        try {
            // Empty or null text returns null before Gson is touched, and a parse failure also
            // yields null, so callers cannot tell the two apart.
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            obj = mGson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static String listToJsonString(List list) {
        // The text "null" is returned only if toJson throws; a collection that
        // AppStringUtils.isCollectionEmpty reports as empty returns "" instead.
        String result = "null";
        try {
            if (AppStringUtils.isCollectionEmpty(list)) {
                return "";
            } else {
                result = mGson.toJson(list);
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static <T> String mapToJson(Map<String, T> map) {
        return mGson.toJson(map);
    }

    public static <T> String mapToJsonDisableEncode(Map<String, T> map) {
        return mGsonDisableEncode.toJson(map);
    }

    public static String objToJsonString(Object object) {
        String result = "null";
        try {
            if (object == null) {
                return "";
            } else {
                result = mGson.toJson(object);
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Takes a full Type, such as one from a TypeToken, so generic targets like a map of lists can
     * be read; errors are printed and give null.
     */
    public static <T> T jsonToObj(String json, Type typeOfT) {
        T obj = null;
        try {
            obj = mGson.fromJson(json, typeOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        List<T> list = null;
        try {
            ParameterizedType type = new CommonParameterizedType(clazz);
            list = mGson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null or empty text makes Gson return null, so that case and parse failures both end as
        // an empty list.
        if (list == null) {
            list = new ArrayList<T>();
        }
        return list;
    }

    /**
     * Supplies Gson with the type List of clazz, which cannot be written as a literal for a
     * runtime Class. As a result, elements are built as clazz instead of generic maps.
     */
    public static class CommonParameterizedType implements ParameterizedType {
        private Class clazz;

        public CommonParameterizedType(Class clazz) {
            this.clazz = clazz;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{clazz};
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public Type getRawType() {
            return List.class;
        }
    }
}
