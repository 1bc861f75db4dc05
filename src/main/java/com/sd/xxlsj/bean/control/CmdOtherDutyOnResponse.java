/*
 * Content sent when the same account comes on duty on another device. It holds a type code and a
 * description, and it names its own broadcast action.
 */
package com.sd.xxlsj.bean.control;

import com.sd.xxlsj.Constants;

/**
 * 本账号在其他设备登陆
 */
public class CmdOtherDutyOnResponse extends CmdContentBase {
    /**
     * Kept as text, so the exit check must compare strings with "01", not a number.
     */
    private String type;    //类型，"01" 为退出
    private String desc;    //描述

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "CmdOtherDutyOnResponse{" +
                "type='" + type + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }

    /******************************以下是自定义成员**************************/
    @Override
    public String getBrocastAction() {
        // Fixed action; receivers registered for it handle this notice and no other content type.
        return Constants.ACTION_CONTROL_RESPONSE_OTHERDUTYON;
    }
}
