/*
 * Wraps a List of ApiYYD held by reference in a package-private field, so later changes to the
 * caller's list show through.
 */
package com.sd.xxlsj.bean.event;

import com.sd.xxlsj.bean.api.ApiYYD;

import java.util.List;

public class YydListEvent {
    public YydListEvent(List<ApiYYD> apiYYDs) {
        this.apiYYDs=apiYYDs;
    }

    public List<ApiYYD> getApiYYDs() {
        return apiYYDs;
    }

    public void setApiYYDs(List<ApiYYD> apiYYDs) {
        this.apiYYDs = apiYYDs;
    }

    List<ApiYYD> apiYYDs;
}
