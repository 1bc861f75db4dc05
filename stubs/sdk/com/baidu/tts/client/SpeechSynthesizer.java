// Stand-in for Baidu TTS SDK's SpeechSynthesizer: an engine without a licence. It keeps the app's settings, refuses
// auth, and for every speak() records the text (getSpokenTexts) and reports onError as an unlicensed engine does.
package com.baidu.tts.client;

import android.content.Context;

import com.baidu.tts.answer.auth.AuthInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {

    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";

    /**
     * 引擎未初始化
     */
    static final int ERROR_NOT_INIT = -7;

    private static SpeechSynthesizer instance;

    private final List<String> spokenTexts = new ArrayList<>();
    private final Map<String, String> params = new HashMap<>();
    private String apiKey;
    private String secretKey;
    private String appId;
    private Context context;
    private SpeechSynthesizerListener listener;
    private int utteranceCount;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public void setParam(String key, String value) {
        params.put(key, value);
    }

    /**
     * 没有授权文件，授权总是失败
     */
    public AuthInfo auth(TtsMode mode) {
        return new AuthInfo(false, "授权失败：没有 " + mode + " 模式的授权（appId=" + appId + "）");
    }

    public void initTts(TtsMode mode) {
    }

    /**
     * 记下要说的话，引擎未授权所以回调 onError
     */
    public synchronized void speak(String text) {
        spokenTexts.add(text);
        if (listener != null) {
            // Unlike Baidu's engine, which calls back later from its own threads, this stub calls
            // onError synchronously before speak returns. Utterance ids run 0, 1, 2 in call order,
            // counting only calls made while a listener is set.
            listener.onError(String.valueOf(utteranceCount++), new SpeechError(ERROR_NOT_INIT, "引擎未初始化（未授权）"));
        }
    }

    public void stop() {
    }

    public void release() {
    }

    /**
     * speak 收到过的全部文本，按先后
     */
    public synchronized List<String> getSpokenTexts() {
        return new ArrayList<>(spokenTexts);
    }
}
