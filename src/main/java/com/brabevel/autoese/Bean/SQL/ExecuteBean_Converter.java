/*
 * Turns a list of ExecuteBean into JSON text for a database column and back, using Gson in both
 * directions.
 */
package com.brabevel.autoese.Bean.SQL;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ExecuteBean_Converter implements PropertyConverter<List<ExecuteBean>, String> {
    @Override
    public List<ExecuteBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // The anonymous subclass keeps the full List<ExecuteBean> type at runtime; without it
            // Gson would rebuild elements as maps rather than ExecuteBean objects.
            TypeToken<List<ExecuteBean>> typeToken = new TypeToken<List<ExecuteBean>>() {
            };

            return new Gson().fromJson(databaseValue, typeToken.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<ExecuteBean> entityProperty) {
        // Only a null list gives null; an empty list is saved as "[]" and reads back empty.
        if (entityProperty == null) {
            return null;
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
