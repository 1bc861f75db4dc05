/*
 * Copies two model data files from the app's assets into a folder on external storage, creating
 * the folder first. The public constants give that folder and the two destination paths. Both
 * copies run synchronously inside run, so run it on a thread where blocking file I/O is
 * acceptable.
 */
package com.sd.xxlsj.manger.task;

import android.content.Context;

import com.library.utils.FileUtils;

import java.io.File;

public class CheckTTSFileTask implements Runnable {

    public static final String TTS_PATH = FileUtils.getSDCardPath() + "/xxlsj/tts";
    public static final String TTS_TEXT_MODEL_FILE = TTS_PATH + File.separator + "bd_etts_ch_text.dat";
    public static final String TTS_SPEECH_MODEL_FILE = TTS_PATH + File.separator + "bd_etts_ch_speech_female.dat";

    private Context context;

    public CheckTTSFileTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        File ttsPath = new File(TTS_PATH);
        if (!ttsPath.exists()) {
            // mkdirs also creates any missing parent folders. Its result is not checked.
            ttsPath.mkdirs();
        }
        // Each asset name matches the file name at the end of its path constant, so each file
        // keeps its name when copied.
        FileUtils.copyFromAssetsToSdcard(context, false, "bd_etts_ch_text.dat", TTS_TEXT_MODEL_FILE);
        FileUtils.copyFromAssetsToSdcard(context, false, "bd_etts_ch_speech_female.dat", TTS_SPEECH_MODEL_FILE);
    }
}
