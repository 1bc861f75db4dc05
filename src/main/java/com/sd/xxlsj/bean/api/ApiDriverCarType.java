/*
 * Carries a list of entries that each tie a driver to a vehicle and its device: driver type and
 * child type, car number and ID, device ID, SIM number, terminal type and a system driver ID. The
 * outer class only stores and returns the list, and each entry is a flat set of strings with one
 * getter and setter apiece. Nothing checks or converts the values.
 */
package com.sd.xxlsj.bean.api;

import java.util.List;

public class ApiDriverCarType {

    /**
     * Null until setDataList runs, so callers must check before iterating; the getter hands back
     * this same reference, not a copy.
     */
    private List<DataListEntity> dataList;

    public void setDataList(List<DataListEntity> dataList) {
        this.dataList = dataList;
    }

    public List<DataListEntity> getDataList() {
        return dataList;
    }

    public static class DataListEntity {
        /**
         * All eight fields are strings, including the IDs and types, so any numeric comparison
         * needs parsing by the caller.
         */
        private String DriverType;
        private String CarNo;
        private String CarID;
        private String DeviceID;
        private String SimNo;
        private String TerminalType;
        private String SysDriverID;
        private String DriverChildType;

        public void setSysDriverID(String SysDriverID) {
            this.SysDriverID = SysDriverID;
        }

        public void setDriverType(String DriverType) {
            this.DriverType = DriverType;
        }

        public void setDriverChildType(String DriverChildType) {
            this.DriverChildType = DriverChildType;
        }

        public void setCarNo(String CarNo) {
            this.CarNo = CarNo;
        }

        public void setCarID(String CarID) {
            this.CarID = CarID;
        }

        public void setDeviceID(String DeviceID) {
            this.DeviceID = DeviceID;
        }

        public void setTerminalType(String TerminalType) {
            this.TerminalType = TerminalType;
        }

        public void setSimNo(String SimNo) {
            this.SimNo = SimNo;
        }

        public String getSysDriverID() {
            return SysDriverID;
        }

        public String getDriverType() {
            return DriverType;
        }

        public String getDriverChildType() {
            return DriverChildType;
        }

        public String getCarNo() {
            return CarNo;
        }

        public String getCarID() {
            return CarID;
        }

        public String getDeviceID() {
            return DeviceID;
        }

        public String getTerminalType() {
            return TerminalType;
        }

        public String getSimNo() {
            return SimNo;
        }
    }
}
