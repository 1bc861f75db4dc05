/*
 * Keeps one process-wide speech engine for spoken announcements. init stores the context and
 * queues a TTS file check on the thread pool. start builds, authorises and initialises the library
 * synthesizer on a worker thread, and only then publishes it. speak talks once it is published;
 * before that it only triggers start, so that text is dropped. stopTts releases the engine so a
 * later speak builds it again.
 */
package com.sd.xxlsj.manger;

import android.content.Context;

import com.baidu.tts.answer.auth.AuthInfo;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.library.utils.FileUtils;
import com.library.utils.LogUtil;
import com.sd.xxlsj.R;
import com.sd.xxlsj.manger.task.CheckTTSFileTask;
import com.sd.xxlsj.utils.ModuleUtils;
import com.sd.xxlsj.utils.ThreadManger;

import java.io.File;

/**
 * 语音播报管理类
 */

public class TtsManger {
    /* 合成模型参数设置*/
    public static final String TTS_PATH = FileUtils.getSDCardPath() + "/xxlsj/tts";
    // 文本模型文件路径 (离线引擎使用)
    public static final String TTS_TEXT_MODEL_FILE = TTS_PATH + File.separator + "bd_etts_ch_text.dat";
    // 声学模型文件路径 (离线引擎使用)
    public static final String TTS_SPEECH_MODEL_FILE = TTS_PATH + File.separator + "bd_etts_ch_speech_female.dat";
    private AuthInfo authInfo;
    /**
     * Volatile so speak, stop and stopTts on other threads see the engine that the worker thread
     * assigns.
     */
    private volatile SpeechSynthesizer mSpeechSynthesizer;
    /**
     * Read and written only while holding this instance's lock, which prevents two setup tasks
     * from being queued at once.
     */
    private boolean isStarting; //初始化任务已提交，尚未完成
    private static TtsManger instance;
    private Context context;

    private TtsManger() {
    }

    public static TtsManger getInstance() {
        if (instance == null) {
            instance = new TtsManger();
        }
        return instance;
    }

    public void init(Context context) {
        // The worker started by start() reads this field, so init must run before the first speak
        // or start.
        this.context = context;
        CheckTTSFileTask checkTTSFileTask = new CheckTTSFileTask(context);
        ThreadManger.getInstance().exec(checkTTSFileTask);
    }

    /**
     * Setup runs on a worker thread, one at a time. Until it has finished and assigns
     * mSpeechSynthesizer, speak() does not speak and only calls start() again.
     */
    public synchronized void start() {
        // Does nothing if an engine is already published or a setup task is still pending.
        if (mSpeechSynthesizer == null && !isStarting) {
            isStarting = true;
            ThreadManger.getInstance().exec(new Runnable() {
                @Override
                public void run() {
                    LogUtil.log(TtsManger.class, "tts客户端初始化");
                    SpeechSynthesizer synthesizer = SpeechSynthesizer.getInstance();
                    initTTS(context, synthesizer);
                    // Key, app id, listener and model paths are set in initTTS before auth.
                    // initTts runs only if auth succeeds. On failure the field is set all the
                    // same, so start() does nothing until stopTts() clears it.
                    authInfo = synthesizer.auth(TtsMode.MIX);
                    if (authInfo.isSuccess()) {
                        LogUtil.log(TtsManger.class, "授权成功");
                        synthesizer.initTts(TtsMode.MIX);
                    } else {
                        LogUtil.log(TtsManger.class, "授权失败");
                    }
                    // Publishing the engine and clearing the flag under the same lock as start()
                    // means no caller sees a state where neither is set and so queues a duplicate
                    // setup.
                    synchronized (TtsManger.this) {
                        mSpeechSynthesizer = synthesizer;
                        isStarting = false;
                    }
                }
            });
        }
    }

    public void stop() {
        // Only halts current playback; the engine stays published and can speak again.
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.stop();
        }
    }

    public void speak(String value) {
        // Text passed while the engine is still null is not queued, so it is never spoken.
        if (mSpeechSynthesizer != null) {
            LogUtil.log(TtsManger.class, "speak:" + value);
            mSpeechSynthesizer.speak(value);
        } else {
            start();
        }
    }

    public void stopTts() {
        if (mSpeechSynthesizer != null) {
            // Nulling after release lets the next speak or start build a fresh engine.
            mSpeechSynthesizer.release();
            mSpeechSynthesizer = null;
        }
    }

    /**
     * 初始化音频引擎
     */
    private void initTTS(Context context, SpeechSynthesizer mSpeechSynthesizer) {
        // Credentials come from string resources and must be set before auth() runs in start().
        mSpeechSynthesizer.setApiKey(ModuleUtils.getStringByResource(context, R.string.tts_apikey),
                ModuleUtils.getStringByResource(context, R.string.tts_secretkey));
        mSpeechSynthesizer.setAppId(ModuleUtils.getStringByResource(context, R.string.tts_appid));
        mSpeechSynthesizer.setContext(context);
        mSpeechSynthesizer.setSpeechSynthesizerListener(new MyTtsListener());
        // Both offline model files are expected under TTS_PATH; MIX mode uses them alongside the
        // online service.
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, TTS_TEXT_MODEL_FILE);
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, TTS_SPEECH_MODEL_FILE);
    }


    /**
     * 音频引擎监听接口
     */
    private class MyTtsListener implements SpeechSynthesizerListener {

        @Override
        public void onSynthesizeStart(String utteranceId) {

        }

        @Override
        public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress) {

        }

        @Override
        public void onSynthesizeFinish(String utteranceId) {

        }

        @Override
        public void onSpeechStart(String utteranceId) {

        }

        @Override
        public void onSpeechProgressChanged(String utteranceId, int progress) {

        }

        @Override
        public void onSpeechFinish(String utteranceId) {

        }

        /**
         * Only errors are acted on: the utterance id, error code and description are logged. The
         * other callbacks are deliberately empty.
         */
        @Override
        public void onError(String utteranceId, SpeechError speechError) {
            LogUtil.log(TtsManger.class, "监听到出错，在此添加相关操作:" + utteranceId + "---Error:" + speechError.toString() + "-->" + speechError.code + "," + speechError.description);
        }
    }
}
