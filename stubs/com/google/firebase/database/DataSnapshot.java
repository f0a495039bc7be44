// Stand-in for the realtime database's snapshot: a JSON object whose keys are mapped onto a
// class's public fields of the same names.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;

public class DataSnapshot {

    public final JSONObject value;

    public DataSnapshot(JSONObject value) {
        this.value = value;
    }

    /** A new instance of the class with each public field set from the key of its name. */
    public <T> T getValue(Class<T> type) {
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                if (value.has(field.getName())) {
                    // Sets the raw JSON value with no type conversion, so a mismatched field type
                    // throws, unlike the Firebase mapper.
                    field.set(object, value.isNull(field.getName()) ? null : value.get(field.getName()));
                }
            }
            return object;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot map the snapshot onto " + type.getName(), e);
        }
    }
}
