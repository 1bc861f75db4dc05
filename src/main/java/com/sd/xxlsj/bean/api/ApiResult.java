/*
 * Carries a single Result string, null until setResult is called.
 */
package com.sd.xxlsj.bean.api;

public class ApiResult {

    private String Result;

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getResult() {
        return Result;
    }
}
