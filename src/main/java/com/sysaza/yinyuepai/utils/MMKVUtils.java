/*
 * Stores a list in the default MMKV instance as one Gson JSON string per element under key plus
 * index, next to a size entry, and rebuilds it as elements of the same class as a sample entity.
 * An empty or null list removes the stored element entries up to the old size and sets the size to
 * 0.
 */
package com.sysaza.yinyuepai.utils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import text.Strings;

import java.util.ArrayList;
import java.util.List;

public class MMKVUtils {
    public static <T> Boolean saveList(List<T> list, String key) {
        MMKV mmkv = MMKV.defaultMMKV();
        if (list == null || list.size() == 0) {
            // For example, a stored size of 3 under key "songs" removes songs0, songs1 and songs2,
            // then leaves the size at 0.
            int size = mmkv.getInt(key + "size", 0);
            mmkv.putInt(key + "size", 0);
            for (int i = 0; i < size; i++) {
                if (mmkv.getString(key + i, null) != null) {
                    mmkv.remove(key + i);
                }
            }
        }else {
            mmkv.putInt(Strings.format(key, "size"), list.size());
            for (int i = 0; i < list.size(); i++) {
                // Only indices below list.size() are written. Entries at higher indices keep any
                // earlier value.
                mmkv.remove(key + i);
                mmkv.remove(new Gson().toJson(list.get(i)));
                mmkv.putString(key + i, new Gson().toJson(list.get(i)));
            }
        }
        return mmkv.commit();
    }

    public static <T> ArrayList<T> loadList(String key, T entity) {
        MMKV mmkv = MMKV.defaultMMKV();
        ArrayList<T> list = new ArrayList<>();

        int size = mmkv.getInt(key + "size", 0);
        for (int i = 0; i < size; i++) {
            if (mmkv.getString(key + i, null) != null) {

                try {
                    // entity is used only for its runtime class, so it must be non-null and of the
                    // element type. Generic type arguments inside the element are lost, because
                    // getClass returns the raw class.
                    T item = (T) new Gson().fromJson(mmkv.getString(key + i, null), entity.getClass());
                    list.add(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return list;
    }
}
