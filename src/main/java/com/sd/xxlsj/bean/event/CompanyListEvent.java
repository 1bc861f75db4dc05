/*
 * Wraps a single ApiCompanyList reference in its own type; the constructor and setter store it as
 * given, without copying it or checking it for null.
 */
package com.sd.xxlsj.bean.event;

import com.sd.xxlsj.bean.api.ApiCompanyList;

public class CompanyListEvent {
    ApiCompanyList apiCompanyList;

    public CompanyListEvent(ApiCompanyList apiCompanyList) {
        this.apiCompanyList = apiCompanyList;
    }

    public ApiCompanyList getApiCompanyList() {
        return apiCompanyList;
    }

    public void setApiCompanyList(ApiCompanyList apiCompanyList) {
        this.apiCompanyList = apiCompanyList;
    }
}
