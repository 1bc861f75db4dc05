// Stand-in for Baidu TTS SDK's SpeechError: code and description of a failed utterance.
package com.baidu.tts.client;

public class SpeechError {

    public int code;
    public String description;

    SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "(" + code + ")" + description;
    }
}
