// Stand-in for the Sud game runtime's reflection helper (common.util.reflect): sets a declared
// field of a class on an object.
package common.util.reflect.field;

import java.lang.reflect.Field;

public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static void setFieldValue(Class<?> owner, Object target, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot set " + owner.getName() + "." + name, e);
        }
    }
}
