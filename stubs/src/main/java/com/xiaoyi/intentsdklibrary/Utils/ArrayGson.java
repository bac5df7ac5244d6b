// Stand-in for the maker's intent SDK JSON helper: a JSON array to a typed ArrayList with Gson.
package com.xiaoyi.intentsdklibrary.Utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ArrayGson {

    //解析失败返回null
    public <T> ArrayList<T> fromJsonList(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
        } catch (Exception e) {
            return null;
        }
    }
}
