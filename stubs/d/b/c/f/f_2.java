// Stand-in for the realtime database's snapshot, under its shortened name: a JSON object whose
// keys are mapped onto a class's public fields of the same names.
package d.b.c.f;

import org.json.JSONObject;

import java.lang.reflect.Field;

public class f_2 {

    public final JSONObject value;

    public f_2(JSONObject value) {
        this.value = value;
    }

    /** A new instance of the class with each public field set from the key of its name. */
    public <T> T a(Class<T> type) {
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                if (value.has(field.getName())) {
                    field.set(object, value.isNull(field.getName()) ? null : value.get(field.getName()));
                }
            }
            return object;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot map the snapshot onto " + type.getName(), e);
        }
    }
}
