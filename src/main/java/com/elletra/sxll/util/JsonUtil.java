/*
 * Parses a JSON array into an ArrayList of the given element class.
 */
package com.elletra.sxll.util;

import com.elletra.sxll.http.Factory;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class JsonUtil {

    public static <T> ArrayList<T> fromJsonList(String json, Class<T> clazz) {
        // getParameterized builds the type ArrayList of clazz at runtime; plain ArrayList.class
        // would leave Gson filling the list with its default types instead of clazz.
        return Factory.getGson().fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }
}
