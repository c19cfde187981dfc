/*
 * Small helpers: a null-or-empty string check, Android's stack trace formatting, and a reflection
 * serializer that the toString of the info classes relies on.
 */
package com.garreren.gsdk.PlatformLib.util;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class Util {
    public static boolean StringIsNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static String GetStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    // 把信息对象的public字段写成Json对象
    public static String ToJson(Object info) {
        JSONObject jo = new JSONObject();
        // getFields returns only public fields, inherited ones included, so private state never
        // appears; statics are skipped so constants such as Success stay out.
        for (Field field : info.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()))
                continue;
            try {
                // wrap turns nested objects, arrays and collections into Json values, and it maps
                // a null field to JSONObject.NULL.
                jo.put(field.getName(), JSONObject.wrap(field.get(info)));
            } catch (IllegalAccessException | JSONException ex) {
                // Reflection and Json failures are rethrown unchecked, so callers of toString need
                // no throws clause.
                throw new RuntimeException(ex);
            }
        }
        return jo.toString();
    }
}
