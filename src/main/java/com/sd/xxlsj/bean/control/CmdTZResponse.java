/*
 * Holds a reminder's display options and content: integer flags for popup and speech, a text type,
 * the text itself and an extras string, plus a local read flag. It does not override toString.
 * Unlike its siblings, its getBrocastAction returns null, so it names no broadcast action.
 */
package com.sd.xxlsj.bean.control;

/**
 * 提醒信息
 */
public class CmdTZResponse extends CmdContentBase {
    private int isPop;         //是否可界面弹出
    private int isSpeak;         //是否可语音播放
    private int textType;         //文字类型
    private String text;              //文字或语音的文字内容
    private String extras;              //附加参数
    /**
     * Not an incoming field; it starts false until setRead is called.
     */
    private boolean isRead;

    public int getIsPop() {
        return isPop;
    }

    public void setIsPop(int isPop) {
        this.isPop = isPop;
    }

    public int getIsSpeak() {
        return isSpeak;
    }

    public void setIsSpeak(int isSpeak) {
        this.isSpeak = isSpeak;
    }

    public int getTextType() {
        return textType;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    @Override
    public String getBrocastAction() {
        return null;
    }
}
