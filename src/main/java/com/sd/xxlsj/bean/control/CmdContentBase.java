/*
 * Common Serializable base; every subclass must name its broadcast action.
 */
package com.sd.xxlsj.bean.control;

import java.io.Serializable;

public abstract class CmdContentBase implements Serializable {
    public abstract String getBrocastAction();
}
