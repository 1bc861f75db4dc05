/*
 * Wraps a list of company entries, each an ID and name pair kept as strings, read and replaced
 * through plain accessors.
 */
package com.sd.xxlsj.bean.api;

import java.util.List;

public class ApiCompanyList {

    private List<CompanyListEntity> CompanyList;

    public void setCompanyList(List<CompanyListEntity> CompanyList) {
        this.CompanyList = CompanyList;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this
     * object; null until setCompanyList runs.
     */
    public List<CompanyListEntity> getCompanyList() {
        return CompanyList;
    }

    public static class CompanyListEntity {
        private String COMPANYNAME;
        private String COMPANYID;

        public void setCOMPANYNAME(String COMPANYNAME) {
            this.COMPANYNAME = COMPANYNAME;
        }

        public void setCOMPANYID(String COMPANYID) {
            this.COMPANYID = COMPANYID;
        }

        public String getCOMPANYNAME() {
            return COMPANYNAME;
        }

        public String getCOMPANYID() {
            return COMPANYID;
        }
    }
}
