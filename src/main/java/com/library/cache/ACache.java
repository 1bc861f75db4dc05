/*
 * Stores serializable values as files under an "ACache" folder in the app cache directory, each
 * with an expiry time. put goes through write, which records the current time plus the lifetime in
 * milliseconds ahead of the value. The getters go through read, which compares that stamp with the
 * clock and deletes the file once the stamp has passed. One ACache exists per folder path, and
 * read and write lock on it. Exceptions are printed rather than thrown, so a failed read returns
 * null.
 */
package com.library.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 带有效期的文件缓存，保存在应用缓存目录下的 ACache 文件夹。
 * 每个 key 一个文件：先写到期时间（毫秒），再写序列化的值。
 */
public class ACache {

    /**
     * Shared instances keyed by the cache folder's absolute path; every access happens inside
     * synchronized (instances).
     */
    private static final Map<String, ACache> instances = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * Every context that resolves to the same cache folder gets the same instance; the folder
     * itself is created on the first write.
     */
    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        synchronized (instances) {
            ACache cache = instances.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                instances.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /**
     * @param saveTime 有效时间，单位秒
     */
    public void put(String key, String value, int saveTime) {
        write(key, value, saveTime);
    }

    /**
     * @param saveTime 有效时间，单位秒
     */
    public void put(String key, Serializable value, int saveTime) {
        write(key, value, saveTime);
    }

    /**
     * 不存在或已过期时为 null
     */
    public String getAsString(String key) {
        Object value = read(key);
        // A stored value that is not a String also yields null here.
        return value instanceof String ? (String) value : null;
    }

    /**
     * 不存在或已过期时为 null
     */
    public Object getAsObject(String key) {
        return read(key);
    }

    public void remove(String key) {
        getFile(key).delete();
    }

    private File getFile(String key) {
        // The file name is the key's hashCode written as decimal text, keeping the minus sign for
        // negative values.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    private synchronized void write(String key, Serializable value, int saveTime) {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(getFile(key)));
            // saveTime * 1000L is long arithmetic, so large lifetimes do not overflow int; e.g. 60
            // seconds stores now + 60000, and 0 or a negative value counts as expired once the
            // clock moves past it.
            out.writeLong(System.currentTimeMillis() + saveTime * 1000L);
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private synchronized Object read(String key) {
        File file = getFile(key);
        if (!file.exists()) {
            return null;
        }
        boolean expired = false;
        Object value = null;
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // The stamp is read first; once the clock has passed it, the value is never
            // deserialized.
            if (System.currentTimeMillis() > in.readLong()) {
                expired = true;
            } else {
                value = in.readObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The file is deleted only after the stream has been closed.
        if (expired) {
            file.delete();
        }
        return value;
    }
}
