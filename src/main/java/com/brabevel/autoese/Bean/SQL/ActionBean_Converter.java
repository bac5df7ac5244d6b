/*
 * Converts an AutoBean's action list to JSON text for a greenDAO column and back with Gson.
 */
package com.brabevel.autoese.Bean.SQL;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ActionBean_Converter implements PropertyConverter<List<ActionBean>, String> {
    @Override
    public List<ActionBean> convertToEntityProperty(String databaseValue) {
        // A null column value gives a null list. The TypeToken makes the elements come back as
        // ActionBean objects rather than generic maps.
        return databaseValue == null ? null : new Gson().fromJson(databaseValue, new TypeToken<List<ActionBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<ActionBean> entityProperty) {
        // Only a null list gives null; an empty list is stored as "[]".
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }
}
