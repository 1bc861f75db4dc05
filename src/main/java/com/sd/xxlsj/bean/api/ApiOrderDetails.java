/*
 * Models an order-details reply: a top-level Result string plus one InfosEntity. The entity holds
 * the trip endpoints, status and payment fields, driver and vehicle data, contact numbers, rating
 * fields and two integer counts. Every member is a plain stored value with its own getter and
 * setter, and there is no validation, default or cross-field logic, so a value read back is
 * exactly the last one set. Almost everything is a String, including amounts, coordinates and
 * flags, which leaves parsing and interpretation to the code that reads the object.
 */
package com.sd.xxlsj.bean.api;

public class ApiOrderDetails {

    /**
     * Kept as raw text. This class gives it no meaning and does not tie it to Infos, which may be
     * set or null independently.
     */
    private String Result;

    /**
     * Null until setInfos is called, so getInfos().getOrderID() throws NullPointerException on an
     * object whose Infos was never filled.
     */
    private InfosEntity Infos;

    public void setResult(String Result) {
        this.Result = Result;
    }

    public void setInfos(InfosEntity Infos) {
        this.Infos = Infos;
    }

    public String getResult() {
        return Result;
    }

    public InfosEntity getInfos() {
        return Infos;
    }

    /**
     * Nested record for the order itself. It has no toString override, so printing it gives the
     * Object default of class name and hash code rather than field values.
     */
    public static class InfosEntity {
        private String OrderID;
        private String OrderAttritute;
        /**
         * IsVoice and OrderAttritute are Strings here, whereas ApiOrderNotFinish holds the
         * same-named values as int. Code moving values between the two classes must convert.
         */
        private String IsVoice;
        private String BookingTime;
        private String StartAddr;
        /**
         * Coordinates are text. Turning them into numbers, e.g. Double.parseDouble(getStartLat()),
         * throws NumberFormatException on non-numeric text and NullPointerException when the field
         * was never set.
         */
        private String StartLat;
        private String StartLng;
        private String EndAddr;
        private String EndLat;
        private String EndLng;
        /**
         * Status and PayStatus are free-form strings, and no constants or allowed values are
         * defined in this class.
         */
        private String Status;
        private String PayStatus;
        private String DriversID;
        /**
         * PassengerPhoneNumber, ContactMobile and MobilePhone are three separate fields with
         * independent setters. Nothing here copies one into another.
         */
        private String PassengerPhoneNumber;
        private String DriverName;
        private String Level;
        private String CarNum;
        private String DriverLat;
        private String DriverLng;
        private String CancellationReason;
        /**
         * Amount, UsedTime, TaxiStandDistance and TipsTotal are stored as strings, so no
         * arithmetic or rounding happens in this class.
         */
        private String Amount;
        private String UsedTime;
        private String TaxiStandDistance;
        private String CreateDate;
        private String IsStore;
        private String ContactMobile;
        private String Terminal;
        /**
         * CreateDate, BookingTime and EndDate are strings in whatever format was set. No date
         * parsing or ordering check between them happens here.
         */
        private String EndDate;
        private String CustomerPayId;
        private String ReplyType;
        private String TipsTotal;
        /**
         * PayDetailInfos and MultiUserInfo are single strings rather than nested objects. Any
         * structure inside them is left for the reader to unpack.
         */
        private String PayDetailInfos;
        private String OrderType;
        private String CarType;
        private String MultiUserInfo;
        private String HeadImg;
        private String MobilePhone;
        private String ServiceLevel;
        private String Success;
        private String Contents;
        /**
         * Stars is text as well, so comparing ratings needs a parse first. A plain string
         * comparison would order "10" before "9".
         */
        private String Stars;
        private String Starscontent;
        private String Evaluationstatus;
        /**
         * These are the only primitive fields. An int defaults to 0, so an object whose counts
         * were never set cannot be told apart from one set to 0.
         */
        private int LineZuoNum;
        private int OrderZuoNum;

        public int getLineZuoNum() {
            return LineZuoNum;
        }

        /**
         * Assigns without this. because the lower-case parameter does not shadow the field.
         * setOrderZuoNum follows the same pattern.
         */
        public void setLineZuoNum(int lineZuoNum) {
            LineZuoNum = lineZuoNum;
        }

        public int getOrderZuoNum() {
            return OrderZuoNum;
        }

        public void setOrderZuoNum(int orderZuoNum) {
            OrderZuoNum = orderZuoNum;
        }

        /**
         * Here the parameter has the field's exact name and shadows it, so this. is required.
         * Dropping it would assign the parameter to itself and leave the field unchanged.
         */
        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public void setOrderAttritute(String OrderAttritute) {
            this.OrderAttritute = OrderAttritute;
        }

        public void setIsVoice(String IsVoice) {
            this.IsVoice = IsVoice;
        }

        public void setBookingTime(String BookingTime) {
            this.BookingTime = BookingTime;
        }

        public void setStartAddr(String StartAddr) {
            this.StartAddr = StartAddr;
        }

        public void setStartLat(String StartLat) {
            this.StartLat = StartLat;
        }

        public void setStartLng(String StartLng) {
            this.StartLng = StartLng;
        }

        public void setEndAddr(String EndAddr) {
            this.EndAddr = EndAddr;
        }

        public void setEndLat(String EndLat) {
            this.EndLat = EndLat;
        }

        public void setEndLng(String EndLng) {
            this.EndLng = EndLng;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public void setPayStatus(String PayStatus) {
            this.PayStatus = PayStatus;
        }

        public void setDriversID(String DriversID) {
            this.DriversID = DriversID;
        }

        public void setPassengerPhoneNumber(String PassengerPhoneNumber) {
            this.PassengerPhoneNumber = PassengerPhoneNumber;
        }

        public void setDriverName(String DriverName) {
            this.DriverName = DriverName;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public void setCarNum(String CarNum) {
            this.CarNum = CarNum;
        }

        public void setDriverLat(String DriverLat) {
            this.DriverLat = DriverLat;
        }

        public void setDriverLng(String DriverLng) {
            this.DriverLng = DriverLng;
        }

        public void setCancellationReason(String CancellationReason) {
            this.CancellationReason = CancellationReason;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public void setUsedTime(String UsedTime) {
            this.UsedTime = UsedTime;
        }

        public void setTaxiStandDistance(String TaxiStandDistance) {
            this.TaxiStandDistance = TaxiStandDistance;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public void setIsStore(String IsStore) {
            this.IsStore = IsStore;
        }

        public void setContactMobile(String ContactMobile) {
            this.ContactMobile = ContactMobile;
        }

        public void setTerminal(String Terminal) {
            this.Terminal = Terminal;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public void setCustomerPayId(String CustomerPayId) {
            this.CustomerPayId = CustomerPayId;
        }

        public void setReplyType(String ReplyType) {
            this.ReplyType = ReplyType;
        }

        public void setTipsTotal(String TipsTotal) {
            this.TipsTotal = TipsTotal;
        }

        public void setPayDetailInfos(String PayDetailInfos) {
            this.PayDetailInfos = PayDetailInfos;
        }

        public void setOrderType(String OrderType) {
            this.OrderType = OrderType;
        }

        public void setCarType(String CarType) {
            this.CarType = CarType;
        }

        public void setMultiUserInfo(String MultiUserInfo) {
            this.MultiUserInfo = MultiUserInfo;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public void setMobilePhone(String MobilePhone) {
            this.MobilePhone = MobilePhone;
        }

        public void setServiceLevel(String ServiceLevel) {
            this.ServiceLevel = ServiceLevel;
        }

        public void setSuccess(String Success) {
            this.Success = Success;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }

        public void setStars(String Stars) {
            this.Stars = Stars;
        }

        public void setStarscontent(String Starscontent) {
            this.Starscontent = Starscontent;
        }

        public void setEvaluationstatus(String Evaluationstatus) {
            this.Evaluationstatus = Evaluationstatus;
        }

        /**
         * Getters return the stored references directly, so a never-set field comes back as null.
         */
        public String getOrderID() {
            return OrderID;
        }

        public String getOrderAttritute() {
            return OrderAttritute;
        }

        public String getIsVoice() {
            return IsVoice;
        }

        public String getBookingTime() {
            return BookingTime;
        }

        public String getStartAddr() {
            return StartAddr;
        }

        public String getStartLat() {
            return StartLat;
        }

        public String getStartLng() {
            return StartLng;
        }

        public String getEndAddr() {
            return EndAddr;
        }

        public String getEndLat() {
            return EndLat;
        }

        public String getEndLng() {
            return EndLng;
        }

        public String getStatus() {
            return Status;
        }

        public String getPayStatus() {
            return PayStatus;
        }

        public String getDriversID() {
            return DriversID;
        }

        public String getPassengerPhoneNumber() {
            return PassengerPhoneNumber;
        }

        public String getDriverName() {
            return DriverName;
        }

        public String getLevel() {
            return Level;
        }

        public String getCarNum() {
            return CarNum;
        }

        public String getDriverLat() {
            return DriverLat;
        }

        public String getDriverLng() {
            return DriverLng;
        }

        public String getCancellationReason() {
            return CancellationReason;
        }

        public String getAmount() {
            return Amount;
        }

        public String getUsedTime() {
            return UsedTime;
        }

        public String getTaxiStandDistance() {
            return TaxiStandDistance;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public String getIsStore() {
            return IsStore;
        }

        public String getContactMobile() {
            return ContactMobile;
        }

        public String getTerminal() {
            return Terminal;
        }

        public String getEndDate() {
            return EndDate;
        }

        public String getCustomerPayId() {
            return CustomerPayId;
        }

        public String getReplyType() {
            return ReplyType;
        }

        public String getTipsTotal() {
            return TipsTotal;
        }

        public String getPayDetailInfos() {
            return PayDetailInfos;
        }

        public String getOrderType() {
            return OrderType;
        }

        public String getCarType() {
            return CarType;
        }

        public String getMultiUserInfo() {
            return MultiUserInfo;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public String getServiceLevel() {
            return ServiceLevel;
        }

        public String getSuccess() {
            return Success;
        }

        public String getContents() {
            return Contents;
        }

        public String getStars() {
            return Stars;
        }

        public String getStarscontent() {
            return Starscontent;
        }

        /**
         * Each field has exactly one getter and one setter with the same spelling, including
         * OrderAttritute, Starscontent and Evaluationstatus.
         */
        public String getEvaluationstatus() {
            return Evaluationstatus;
        }
    }
}
