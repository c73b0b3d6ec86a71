/*
 * Converts between JSON text and objects with one shared Gson instance.
 */
package com.dh.cheesestrip.Util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON 转换 (Gson)
 */
public class jsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T json2Bean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> List<T> json2List(String json, Class<T> cls) {
        // The parameterized type makes Gson build elements of cls instead of generic maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
