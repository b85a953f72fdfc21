// Small working replacement for Firestore: the document store itself. Documents live in memory under
// their full path (e.g. User/{uid}/AreaData/{id}) and every change is written to a JSON file, so the
// data survives an app restart. The file is the system property "firestore.file", else
// firestore.json in the app's files dir.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class LocalStore {
    private static LocalStore current;

    private final File file;
    /** Document path -> fields, in path order (so a collection lists its documents by id). */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();

    private LocalStore(File file) {
        this.file = file;
        load();
    }

    /** The store of the running app; a new one is opened when the file changes (a new Robolectric test). */
    static synchronized LocalStore get() {
        String path = System.getProperty("firestore.file");
        File file = path != null ? new File(path)
                : new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firestore.json");
        if (current == null || !current.file.equals(file)) {
            current = new LocalStore(file);
        }
        return current;
    }

    // ---- documents

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : copyMap(data);
    }

    synchronized void write(String path, Map<String, Object> data) {
        documents.put(path, copyMap(data));
        save();
    }

    synchronized boolean delete(String path) {
        boolean removed = documents.remove(path) != null;
        if (removed) {
            save();
        }
        return removed;
    }

    /** The documents directly in a collection, in id order: path -> fields. */
    synchronized Map<String, Map<String, Object>> list(String collectionPath) {
        Map<String, Map<String, Object>> result = new LinkedHashMap<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> entry : documents.subMap(prefix, collectionPath + "0").entrySet()) {
            if (entry.getKey().indexOf('/', prefix.length()) < 0) {
                result.put(entry.getKey(), copyMap(entry.getValue()));
            }
        }
        return result;
    }

    // ---- values: stored the way Firestore stores them

    /**
     * Turns an app value into a stored one: null, Boolean, String, Long (all integer types),
     * Double (float, double), List (collections, arrays), Map with String keys; an enum becomes its
     * name, any other object a Map of its bean properties (public getters and public fields).
     */
    static Object encode(Object value) {
        if (value == null || value instanceof Boolean || value instanceof String) {
            return value;
        }
        // Byte and Short are widened to Long here, whereas the Android Firestore mapper accepts
        // only Integer, Long, Float and Double among numbers and throws an
        // IllegalArgumentException for other number types.
        if (value instanceof Byte || value instanceof Short || value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        // A Character is stored as a one-letter String here; the real Firestore mapper rejects a
        // Character and asks for a String instead.
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Map keys must be strings: " + entry.getKey());
                }
                map.put((String) entry.getKey(), encode(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(encode(item));
            }
            return list;
        }
        // Arrays are stored as lists here, while the real Firestore mapper throws on arrays and
        // asks for Lists instead.
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(encode(Array.get(value, i)));
            }
            return list;
        }
        // Every other class goes through encodeBean here, including Date, Timestamp, GeoPoint and
        // DocumentReference; real Firestore stores those as their own field types (a Date becomes
        // a Timestamp), so such values come out as plain maps of getters in this stub.
        return encodeBean(value);
    }

    private static Map<String, Object> encodeBean(Object bean) {
        Map<String, Object> map = new TreeMap<>();
        try {
            for (Method method : bean.getClass().getMethods()) {
                if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                        || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                String name = method.getName();
                String property = null;
                if (name.startsWith("get") && name.length() > 3 && method.getReturnType() != void.class) {
                    property = name.substring(3);
                } else if (name.startsWith("is") && name.length() > 2
                        && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                    property = name.substring(2);
                }
                if (property != null) {
                    map.put(Character.toLowerCase(property.charAt(0)) + property.substring(1), encode(method.invoke(bean)));
                }
            }
            for (Field field : bean.getClass().getFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !map.containsKey(field.getName())) {
                    map.put(field.getName(), encode(field.get(bean)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize " + bean.getClass().getName(), e);
        }
        return new LinkedHashMap<>(map);
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (value instanceof Map) {
            return copyMap((Map<String, Object>) value);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                list.add(copy(item));
            }
            return list;
        }
        return value;
    }

    static Map<String, Object> copyMap(Map<String, Object> map) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            result.put(entry.getKey(), copy(entry.getValue()));
        }
        return result;
    }

    // ---- tasks: results reach the app on the main thread, after the call returns

    static <T> Task<T> later(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                source.setException(error);
            } else {
                source.setResult(result);
            }
        });
        return source.getTask();
    }

    // ---- the JSON file

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonReader reader = new JsonReader(in);
            reader.setLenient(true);
            reader.beginObject();
            while (reader.hasNext()) {
                String path = reader.nextName();
                @SuppressWarnings("unchecked")
                Map<String, Object> data = (Map<String, Object>) readValue(reader);
                documents.put(path, data);
            }
            reader.endObject();
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Unreadable Firestore file " + file, e);
        }
    }

    private static Object readValue(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), readValue(reader));
                }
                reader.endObject();
                return map;
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(readValue(reader));
                }
                reader.endArray();
                return list;
            case NUMBER:
                String number = reader.nextString();
                if (number.matches("-?\\d+")) {
                    return Long.parseLong(number);
                }
                return Double.parseDouble(number);
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }

    private void save() {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File temp = new File(file.getPath() + ".tmp");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8)) {
            JsonWriter writer = new JsonWriter(out);
            writer.setLenient(true);
            writer.setIndent(" ");
            writer.beginObject();
            for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
                writer.name(entry.getKey());
                writeValue(writer, entry.getValue());
            }
            writer.endObject();
            writer.flush();
        } catch (IOException e) {
            throw new IllegalStateException("Could not write Firestore file " + file, e);
        }
        if (!temp.renameTo(file)) {
            throw new IllegalStateException("Could not replace Firestore file " + file);
        }
    }

    @SuppressWarnings("unchecked")
    private static void writeValue(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                writer.name(entry.getKey());
                writeValue(writer, entry.getValue());
            }
            writer.endObject();
        } else if (value instanceof List) {
            writer.beginArray();
            for (Object item : (List<Object>) value) {
                writeValue(writer, item);
            }
            writer.endArray();
        } else if (value instanceof Long) {
            writer.value((long) (Long) value);
        } else if (value instanceof Double) {
            // Double.toString always writes a '.' or an exponent, so the value reads back as a Double.
            writer.value((double) (Double) value);
        } else if (value instanceof Boolean) {
            writer.value((boolean) (Boolean) value);
        } else {
            writer.value((String) value);
        }
    }
}
