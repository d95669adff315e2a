/*
 * Reads, writes and removes single values in the private preferences file "myapp", choosing the
 * typed accessor from the runtime class of the default or value. Writes go through EditorCompat,
 * which invokes Editor.apply by reflection when it exists and otherwise falls back to commit.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SharedPrefsUtils {

    /**
     * 根据defaultValue类型，返回会相应的值
     *
     * @param context
     * @param key
     * @param defaultValue
     * @return
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
        // The default's type selects the accessor: get(ctx, "n", 0) uses getInt, and a stored
        // value of another type makes SharedPreferences throw ClassCastException.
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        }
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        }
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A default of any other type, such as a Double, or a null default returns null.
        return null;
    }

    /**
     * 保存数据至SharedPreferences
     *
     * @param context
     * @param key
     * @param value
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences sp = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (value instanceof String) {
            editor.putString(key, (String) value);

        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);

        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);

        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);

        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);

        } else {
            // Any other type is stored as its toString text, e.g. 2.5 becomes "2.5" and reads back
            // only with a String default; a null value throws NullPointerException here.
            editor.putString(key, value.toString());
        }

        EditorCompat.apply(editor);
    }

    public static class EditorCompat {
        /**
         * Looked up once at class initialization; it is null when Editor has no apply method.
         */
        public static final Method applyMethod = findApplyMethod();

        public static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
            }
            return null;
        }

        /**
         * 兼容性存储写操作 当版本是 gingerbread及以上用apply提升性能
         *
         * @param editor
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    // apply updates memory at once and writes to disk asynchronously; when it
                    // succeeds, commit is not also called.
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // Reached when apply is missing or its reflective call failed; commit writes
            // synchronously.
            editor.commit();
        }
    }

    /**
     * 移除key的数据
     *
     * @param context
     * @param key
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("myapp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Uses the same file and write path as put, so a removal is also written asynchronously
        // when apply is available.
        editor.remove(key);
        EditorCompat.apply(editor);
    }

}
