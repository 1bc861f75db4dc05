/*
 * Wraps one list of IncomeListEntity rows, each a PayFair and PayTime string pair, and computes no
 * sorting or totals.
 */
package com.sd.xxlsj.bean.api;

import java.util.List;

public class ApiSrResult {

    /**
     * The setter stores the list reference and the getter returns that same reference, so it is
     * null until set and edits made through getIncomeList show in this bean.
     */
    private List<IncomeListEntity> IncomeList;

    public void setIncomeList(List<IncomeListEntity> IncomeList) {
        this.IncomeList = IncomeList;
    }

    public List<IncomeListEntity> getIncomeList() {
        return IncomeList;
    }

    public static class IncomeListEntity {

        private String PayFair;
        private String PayTime;

        public void setPayFair(String PayFair) {
            this.PayFair = PayFair;
        }

        public void setPayTime(String PayTime) {
            this.PayTime = PayTime;
        }

        public String getPayFair() {
            return PayFair;
        }

        public String getPayTime() {
            return PayTime;
        }
    }
}
