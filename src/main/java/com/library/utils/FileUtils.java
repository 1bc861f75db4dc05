/*
 * Gives the external storage root path and copies an asset file to a given path in 8 KB chunks.
 */
package com.library.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * SD 卡根目录，末尾不带 /
     */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 把 assets 下的文件复制到 SD 卡
     *
     * @param isCover 目标已存在时是否覆盖
     * @param source  assets 中的文件名
     * @param dest    目标文件完整路径
     */
    public static void copyFromAssetsToSdcard(Context context, boolean isCover, String source, String dest) {
        File file = new File(dest);
        // When isCover is false, an existing target is left as it is.
        if (!isCover && file.exists()) {
            return;
        }
        InputStream is = null;
        OutputStream os = null;
        try {
            is = context.getAssets().open(source);
            os = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of stream; only len bytes of each chunk are written, since
            // the last chunk is usually partial.
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // IOExceptions are logged rather than thrown, so the method returns normally either
            // way.
            LogUtil.log(FileUtils.class, "复制 assets 文件失败：" + source + "，" + e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
