/*
 * Builds JSON text with org.json, either from a map or from alternating key-value arguments. It
 * also wraps JSON text in an OkHttp request body after logging it.
 */
package com.syvonor.hearing.util;

import android.util.Log;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * map转为json字符串
     */
    public static String mapToJson(Map<String, Object> map) {
        try {
            JSONObject jsonObject = new JSONObject();
            // A null map throws inside the try and yields "{}". A null value removes that key
            // instead of writing null.
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "{}";
        }
    }


    /**
     * 将给定的参数，按键值对方式栓装成json字符串返回
     */
    public static String toJson(Object... params) {
        // An odd count can't pair up, so it yields "{}". Example: toJson("a", 1, "b", a list of 2
        // and 3) gives {"a":1,"b":[2,3]}.
        if (params.length % 2 != 0) {
            return "{}";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            for (int i = 0; i < params.length; i += 2) {
                String key = params[i].toString();
                Object valObj = params[i + 1];
                // A List is copied element by element into a JSONArray so it serializes as a JSON
                // array.
                if (valObj instanceof List) {
                    JSONArray array = new JSONArray();
                    List<Object> objList = (List<Object>) valObj;
                    for (Object obj : objList) {
                        array.put(obj);
                    }
                    jsonObject.put(key, array);
                } else {
                    jsonObject.put(key, valObj);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * 将字符串转换为application/json类型为RequestBody
     */
    public static RequestBody generateJsonContentTypeRequestBody(String json) {
        Log.e("TAG请求参数打印", json);
        // With no charset in the media type, OkHttp encodes the string as UTF-8 and adds
        // charset=utf-8 to the content type.
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

}
