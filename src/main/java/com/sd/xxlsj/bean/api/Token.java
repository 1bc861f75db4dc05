/*
 * Holds a single token string for the push service; it is null until set.
 */
package com.sd.xxlsj.bean.api;

/**
 * 推送服务 token
 */
public class Token {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
