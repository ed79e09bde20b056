/*
 * Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV), which needs its native library and cannot
 * load on the JVM. A key-value store per ID, kept in a file under <files dir>/mmkv and written
 * through on every change, so the values survive new instances and new processes as with MMKV.
 * Parcelables are stored as their marshalled Parcel bytes and read back through the class's
 * CREATOR, as MMKV does; an int or long value reads through either getInt or getLong, as MMKV's
 * varint encoding allows. Only the calls the app makes are here.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static String sRootDir;

    private static final byte TYPE_BOOLEAN = 1;
    private static final byte TYPE_INT = 2;
    private static final byte TYPE_LONG = 3;
    private static final byte TYPE_STRING = 4;
    private static final byte TYPE_BYTES = 5;

    private final File mFile;
    private final Map<String, Object> mValues = new LinkedHashMap<>();
    private boolean mSaved = true;

    private MMKV(File file) {
        mFile = file;
        load();
    }

    /**
     * 初始化，数据目录为 files/mmkv，返回该目录
     */
    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        sRootDir = dir.getAbsolutePath();
        return sRootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (sRootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        File file = new File(sRootDir, mmapID);
        String path = file.getAbsolutePath();
        MMKV kv = INSTANCES.get(path);
        if (kv == null) {
            kv = new MMKV(file);
            INSTANCES.put(path, kv);
        }
        return kv;
    }

    public boolean encode(String key, boolean value) {
        return set(key, value);
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            remove(key);
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            return set(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    /**
     * 读出 encode(String, Parcelable) 存入的对象；没有或读不出时返回 null
     */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        Object value = get(key);
        if (!(value instanceof byte[]) || tClass == null) {
            return null;
        }
        byte[] bytes = (byte[]) value;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator =
                    (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator == null ? null : creator.createFromParcel(parcel);
        } catch (Exception e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Each value keeps its Java type here, so reading a key with a getter of another type (a
     * string key through getInt, say) gives defValue, unlike MMKV, which stores no type and
     * reinterprets the stored bytes.
     */
    public String getString(String key, String defValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defValue;
    }

    public boolean getBoolean(String key, boolean defValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    public int getInt(String key, int defValue) {
        Object value = get(key);
        return value instanceof Integer || value instanceof Long ? ((Number) value).intValue() : defValue;
    }

    public long getLong(String key, long defValue) {
        Object value = get(key);
        return value instanceof Integer || value instanceof Long ? ((Number) value).longValue() : defValue;
    }

    public MMKV putString(String key, String value) {
        if (value == null) {
            return remove(key);
        }
        set(key, value);
        return this;
    }

    public MMKV putInt(String key, int value) {
        set(key, value);
        return this;
    }

    public MMKV putLong(String key, long value) {
        set(key, value);
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        set(key, value);
        return this;
    }

    public synchronized MMKV remove(String key) {
        if (mValues.remove(key) != null) {
            save();
        }
        return this;
    }

    public synchronized void clearAll() {
        mValues.clear();
        save();
    }

    /**
     * 每次修改都已写入文件，这里只报告最近一次写入是否成功
     */
    public synchronized boolean commit() {
        return mSaved;
    }

    private synchronized Object get(String key) {
        return mValues.get(key);
    }

    private synchronized boolean set(String key, Object value) {
        if (key == null) {
            return false;
        }
        mValues.put(key, value);
        return save();
    }

    private void load() {
        if (!mFile.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(mFile))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                byte type = in.readByte();
                switch (type) {
                    case TYPE_BOOLEAN:
                        mValues.put(key, in.readBoolean());
                        break;
                    case TYPE_INT:
                        mValues.put(key, in.readInt());
                        break;
                    case TYPE_LONG:
                        mValues.put(key, in.readLong());
                        break;
                    case TYPE_STRING:
                        byte[] text = new byte[in.readInt()];
                        in.readFully(text);
                        mValues.put(key, new String(text, "UTF-8"));
                        break;
                    default:
                        byte[] bytes = new byte[in.readInt()];
                        in.readFully(bytes);
                        mValues.put(key, bytes);
                        break;
                }
            }
        } catch (IOException e) {
            // 文件损坏时只保留已读出的部分
        }
    }

    /**
     * Every change rewrites the whole store into a .tmp file and renames it over the old one,
     * unlike MMKV, which appends each change to a memory-mapped file; a failed write or rename
     * leaves the value in memory and makes commit() report false.
     */
    private boolean save() {
        File parent = mFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File temp = new File(mFile.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(temp))) {
            out.writeInt(mValues.size());
            for (Map.Entry<String, Object> entry : mValues.entrySet()) {
                out.writeUTF(entry.getKey());
                Object value = entry.getValue();
                if (value instanceof Boolean) {
                    out.writeByte(TYPE_BOOLEAN);
                    out.writeBoolean((Boolean) value);
                } else if (value instanceof Integer) {
                    out.writeByte(TYPE_INT);
                    out.writeInt((Integer) value);
                } else if (value instanceof Long) {
                    out.writeByte(TYPE_LONG);
                    out.writeLong((Long) value);
                } else if (value instanceof String) {
                    byte[] text = ((String) value).getBytes("UTF-8");
                    out.writeByte(TYPE_STRING);
                    out.writeInt(text.length);
                    out.write(text);
                } else {
                    byte[] bytes = (byte[]) value;
                    out.writeByte(TYPE_BYTES);
                    out.writeInt(bytes.length);
                    out.write(bytes);
                }
            }
        } catch (IOException e) {
            mSaved = false;
            return false;
        }
        mSaved = temp.renameTo(mFile);
        return mSaved;
    }
}
