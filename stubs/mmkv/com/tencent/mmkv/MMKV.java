// Stand-in for MMKV (com.tencent.mmkv.MMKV), written from the app's callers. The real AAR holds
// only Android native libraries, which can't load on the JVM. This is a small working key-value
// store: values live in memory and, once initialize(Context) has run, are written through to
// files/mmkv/mmkv.default under the app's files folder, so they survive a restart of the app.
package com.tencent.mmkv;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class MMKV {

    private static final String TAG = "MMKV";
    private static String sRootDir;
    private static MMKV sDefault;

    private final File mFile;
    private final Map<String, Object> mValues = new HashMap<>();

    private MMKV(File file) {
        mFile = file;
        load();
    }

    /** Sets the folder of the stores (files/mmkv) and returns it, as the real library does. */
    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        String root = dir.getAbsolutePath();
        if (!root.equals(sRootDir)) {
            sRootDir = root;
            sDefault = null;
        }
        return root;
    }

    public static synchronized MMKV defaultMMKV() {
        if (sDefault == null) {
            sDefault = new MMKV(sRootDir == null ? null : new File(sRootDir, "mmkv.default"));
        }
        return sDefault;
    }

    // --- SharedPreferences-style accessors ---

    public synchronized String getString(String key, String defValue) {
        Object value = mValues.get(key);
        return value instanceof String ? (String) value : defValue;
    }

    public MMKV putString(String key, String value) {
        return put(key, value);
    }

    public synchronized boolean getBoolean(String key, boolean defValue) {
        Object value = mValues.get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    public MMKV putBoolean(String key, boolean value) {
        return put(key, value);
    }

    public synchronized int getInt(String key, int defValue) {
        Object value = mValues.get(key);
        return value instanceof Integer ? (Integer) value : defValue;
    }

    public MMKV putInt(String key, int value) {
        return put(key, value);
    }

    public synchronized long getLong(String key, long defValue) {
        Object value = mValues.get(key);
        return value instanceof Long ? (Long) value : defValue;
    }

    public MMKV putLong(String key, long value) {
        return put(key, value);
    }

    public synchronized float getFloat(String key, float defValue) {
        Object value = mValues.get(key);
        return value instanceof Float ? (Float) value : defValue;
    }

    public MMKV putFloat(String key, float value) {
        return put(key, value);
    }

    public synchronized MMKV remove(String key) {
        mValues.remove(key);
        save();
        return this;
    }

    // --- MMKV's own accessors (encode returns nothing: a property setter of the app is written as
    // `set(value) = mmkv.encode(..)`) ---

    public void encode(String key, boolean value) {
        put(key, value);
    }

    public void encode(String key, String value) {
        put(key, value);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public void removeValueForKey(String key) {
        remove(key);
    }

    // --- storage ---

    private synchronized MMKV put(String key, Object value) {
        if (value == null) {
            mValues.remove(key);
        } else {
            mValues.put(key, value);
        }
        save();
        return this;
    }

    @SuppressWarnings("unchecked")
    private void load() {
        if (mFile == null || !mFile.isFile()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(mFile))) {
            mValues.putAll((Map<String, Object>) in.readObject());
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            Log.w(TAG, "cannot read " + mFile, e);
        }
    }

    private void save() {
        if (mFile == null) {
            return;
        }
        File dir = mFile.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(mFile))) {
            out.writeObject(new HashMap<>(mValues));
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + mFile, e);
        }
    }
}
