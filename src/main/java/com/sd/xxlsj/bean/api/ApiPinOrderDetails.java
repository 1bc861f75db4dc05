/*
 * Holds one order-detail reply as a plain mutable bean: an outer wrapper carries a Result string
 * and a nested MsgBean with order, route, driver, payment and rating fields. No code here parses,
 * validates or computes anything. Each setter stores its argument and each getter returns the
 * stored value, so a field stays null (or 0.0 for OnePrice) until something fills it. Property
 * names come from the accessor names spelled as they stand, so renaming an accessor changes the
 * property name that any name-based mapping or caller sees.
 */
package com.sd.xxlsj.bean.api;

/**
 * Outer wrapper pairing a Result string with the MsgBean payload; the two are set independently,
 * so a Result may be present while getMsg still returns null.
 */
public class ApiPinOrderDetails {

    /**
     * Kept as a String, not a boolean or number, so any check on it must compare text with equals
     * and handle null.
     */
    private String Result;
    /**
     * One MsgBean per wrapper; setMsg replaces it wholesale rather than merging into the existing
     * one.
     */
    private MsgBean Msg;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public MsgBean getMsg() {
        return Msg;
    }

    public void setMsg(MsgBean Msg) {
        this.Msg = Msg;
    }

    /**
     * Static nested class, so it can be created without an outer ApiPinOrderDetails instance and
     * filled on its own. Every field but OnePrice is a String, including coordinates, amounts and
     * dates, so arithmetic, sorting or date logic needs an explicit parse by the caller that also
     * copes with null or malformed text.
     */
    public static class MsgBean {

        /**
         * Stored as text, so leading zeros or non-numeric identifiers survive unchanged, and
         * equality checks must use equals rather than ==.
         */
        private String OrderID;
        private String OrderAttritute;
        private String IsVoice;
        /**
         * BookingTime, CreateDate, EndDate and GetOnCarTime are raw strings with no format
         * enforced here; comparing them as text orders them correctly only if every value uses one
         * fixed-width layout.
         */
        private String BookingTime;
        private String StartAddr;
        /**
         * Latitude and longitude are separate strings for the start, end and driver positions;
         * building a coordinate means parsing both halves, e.g. Double.parseDouble("12.5") gives
         * 12.5, while a null half makes that call throw NullPointerException and an empty or
         * non-numeric one NumberFormatException.
         */
        private String StartLat;
        private String StartLng;
        private String EndAddr;
        private String EndLat;
        private String EndLng;
        /**
         * Status and PayStatus are free text; the bean holds no set of allowed values, so any
         * mapping from a value to its meaning lives with the caller.
         */
        private String Status;
        private String PayStatus;
        private String DriversID;
        private String PassengerPhoneNumber;
        private String DriverName;
        private String Level;
        private String CarNum;
        /**
         * Driver position is stored the same way as the start and end coordinates and is only as
         * current as the last fill of this bean; nothing here refreshes it.
         */
        private String DriverLat;
        private String DriverLng;
        private String CancellationReason;
        /**
         * Amount is text, so adding amounts needs parsing: new BigDecimal("12.50").add(new
         * BigDecimal("3.00")) gives 15.50, whereas "12.50" + "3.00" concatenates to "12.503.00".
         */
        private String Amount;
        private String UsedTime;
        private String TaxiStandDistance;
        private String CreateDate;
        private String IsStore;
        private String ContactMobile;
        private String Terminal;
        private String EndDate;
        private String CustomerPayId;
        private String ReplyType;
        private String TipsTotal;
        /**
         * PayDetailInfos and MultiUserInfo are single strings, not lists; if they carry structured
         * content, splitting or decoding it is left to whoever reads them.
         */
        private String PayDetailInfos;
        private String OrderType;
        private String CarType;
        private String Remark;
        private String SourceOfOrder;
        private String SeatNo;
        private String GetOnCarTime;
        private String SeatAccount;
        private String PayMode;
        private String MultiUserInfo;
        private String PinLineID;
        /**
         * PinNum, LineZuoNum and OrderZuoNum are held as text; if a caller treats one as a number,
         * Integer.parseInt turns "3" into 3 but throws on null, empty or "3.0".
         */
        private String PinNum;
        private String ParentOrderID;
        /**
         * The only primitive field in MsgBean: it starts at 0.0 and can never be null, so a
         * missing value and a real zero look the same. As a double it cannot hold every decimal
         * exactly; for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double OnePrice;
        private String LineZuoNum;
        private String OrderZuoNum;
        private String HeadImg;
        private String MobilePhone;
        private String ServiceLevel;
        /**
         * Success, Contents, Stars, Starscontent and Evaluationstatus sit in the same flat bean as
         * the order fields, so one fill sets them together with the order data; like the rest they
         * are plain strings.
         */
        private String Success;
        private String Contents;
        private String Stars;
        private String Starscontent;
        private String Evaluationstatus;

        /**
         * Returns the stored reference as is; Strings are immutable, so a caller cannot change the
         * bean through the returned value.
         */
        public String getOrderID() {
            return OrderID;
        }

        /**
         * Overwrites without checks, so null, empty or repeated identifiers are all accepted.
         */
        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public String getOrderAttritute() {
            return OrderAttritute;
        }

        public void setOrderAttritute(String OrderAttritute) {
            this.OrderAttritute = OrderAttritute;
        }

        public String getIsVoice() {
            return IsVoice;
        }

        public void setIsVoice(String IsVoice) {
            this.IsVoice = IsVoice;
        }

        public String getBookingTime() {
            return BookingTime;
        }

        public void setBookingTime(String BookingTime) {
            this.BookingTime = BookingTime;
        }

        public String getStartAddr() {
            return StartAddr;
        }

        public void setStartAddr(String StartAddr) {
            this.StartAddr = StartAddr;
        }

        public String getStartLat() {
            return StartLat;
        }

        public void setStartLat(String StartLat) {
            this.StartLat = StartLat;
        }

        public String getStartLng() {
            return StartLng;
        }

        public void setStartLng(String StartLng) {
            this.StartLng = StartLng;
        }

        public String getEndAddr() {
            return EndAddr;
        }

        public void setEndAddr(String EndAddr) {
            this.EndAddr = EndAddr;
        }

        public String getEndLat() {
            return EndLat;
        }

        public void setEndLat(String EndLat) {
            this.EndLat = EndLat;
        }

        public String getEndLng() {
            return EndLng;
        }

        public void setEndLng(String EndLng) {
            this.EndLng = EndLng;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getPayStatus() {
            return PayStatus;
        }

        public void setPayStatus(String PayStatus) {
            this.PayStatus = PayStatus;
        }

        public String getDriversID() {
            return DriversID;
        }

        public void setDriversID(String DriversID) {
            this.DriversID = DriversID;
        }

        public String getPassengerPhoneNumber() {
            return PassengerPhoneNumber;
        }

        public void setPassengerPhoneNumber(String PassengerPhoneNumber) {
            this.PassengerPhoneNumber = PassengerPhoneNumber;
        }

        public String getDriverName() {
            return DriverName;
        }

        public void setDriverName(String DriverName) {
            this.DriverName = DriverName;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public String getCarNum() {
            return CarNum;
        }

        public void setCarNum(String CarNum) {
            this.CarNum = CarNum;
        }

        public String getDriverLat() {
            return DriverLat;
        }

        public void setDriverLat(String DriverLat) {
            this.DriverLat = DriverLat;
        }

        public String getDriverLng() {
            return DriverLng;
        }

        public void setDriverLng(String DriverLng) {
            this.DriverLng = DriverLng;
        }

        public String getCancellationReason() {
            return CancellationReason;
        }

        public void setCancellationReason(String CancellationReason) {
            this.CancellationReason = CancellationReason;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getUsedTime() {
            return UsedTime;
        }

        public void setUsedTime(String UsedTime) {
            this.UsedTime = UsedTime;
        }

        public String getTaxiStandDistance() {
            return TaxiStandDistance;
        }

        public void setTaxiStandDistance(String TaxiStandDistance) {
            this.TaxiStandDistance = TaxiStandDistance;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getIsStore() {
            return IsStore;
        }

        public void setIsStore(String IsStore) {
            this.IsStore = IsStore;
        }

        public String getContactMobile() {
            return ContactMobile;
        }

        public void setContactMobile(String ContactMobile) {
            this.ContactMobile = ContactMobile;
        }

        public String getTerminal() {
            return Terminal;
        }

        public void setTerminal(String Terminal) {
            this.Terminal = Terminal;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getCustomerPayId() {
            return CustomerPayId;
        }

        public void setCustomerPayId(String CustomerPayId) {
            this.CustomerPayId = CustomerPayId;
        }

        public String getReplyType() {
            return ReplyType;
        }

        public void setReplyType(String ReplyType) {
            this.ReplyType = ReplyType;
        }

        public String getTipsTotal() {
            return TipsTotal;
        }

        public void setTipsTotal(String TipsTotal) {
            this.TipsTotal = TipsTotal;
        }

        public String getPayDetailInfos() {
            return PayDetailInfos;
        }

        public void setPayDetailInfos(String PayDetailInfos) {
            this.PayDetailInfos = PayDetailInfos;
        }

        public String getOrderType() {
            return OrderType;
        }

        public void setOrderType(String OrderType) {
            this.OrderType = OrderType;
        }

        public String getCarType() {
            return CarType;
        }

        public void setCarType(String CarType) {
            this.CarType = CarType;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getSourceOfOrder() {
            return SourceOfOrder;
        }

        public void setSourceOfOrder(String SourceOfOrder) {
            this.SourceOfOrder = SourceOfOrder;
        }

        public String getSeatNo() {
            return SeatNo;
        }

        public void setSeatNo(String SeatNo) {
            this.SeatNo = SeatNo;
        }

        public String getGetOnCarTime() {
            return GetOnCarTime;
        }

        public void setGetOnCarTime(String GetOnCarTime) {
            this.GetOnCarTime = GetOnCarTime;
        }

        public String getSeatAccount() {
            return SeatAccount;
        }

        public void setSeatAccount(String SeatAccount) {
            this.SeatAccount = SeatAccount;
        }

        public String getPayMode() {
            return PayMode;
        }

        public void setPayMode(String PayMode) {
            this.PayMode = PayMode;
        }

        public String getMultiUserInfo() {
            return MultiUserInfo;
        }

        public void setMultiUserInfo(String MultiUserInfo) {
            this.MultiUserInfo = MultiUserInfo;
        }

        public String getPinLineID() {
            return PinLineID;
        }

        public void setPinLineID(String PinLineID) {
            this.PinLineID = PinLineID;
        }

        public String getPinNum() {
            return PinNum;
        }

        public void setPinNum(String PinNum) {
            this.PinNum = PinNum;
        }

        public String getParentOrderID() {
            return ParentOrderID;
        }

        public void setParentOrderID(String ParentOrderID) {
            this.ParentOrderID = ParentOrderID;
        }

        public double getOnePrice() {
            return OnePrice;
        }

        /**
         * Accepts any double, including negative, NaN or infinite values; nothing here rejects
         * them.
         */
        public void setOnePrice(double OnePrice) {
            this.OnePrice = OnePrice;
        }

        public String getLineZuoNum() {
            return LineZuoNum;
        }

        public void setLineZuoNum(String LineZuoNum) {
            this.LineZuoNum = LineZuoNum;
        }

        public String getOrderZuoNum() {
            return OrderZuoNum;
        }

        public void setOrderZuoNum(String OrderZuoNum) {
            this.OrderZuoNum = OrderZuoNum;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String MobilePhone) {
            this.MobilePhone = MobilePhone;
        }

        public String getServiceLevel() {
            return ServiceLevel;
        }

        public void setServiceLevel(String ServiceLevel) {
            this.ServiceLevel = ServiceLevel;
        }

        public String getSuccess() {
            return Success;
        }

        public void setSuccess(String Success) {
            this.Success = Success;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }

        public String getStars() {
            return Stars;
        }

        public void setStars(String Stars) {
            this.Stars = Stars;
        }

        public String getStarscontent() {
            return Starscontent;
        }

        public void setStarscontent(String Starscontent) {
            this.Starscontent = Starscontent;
        }

        public String getEvaluationstatus() {
            return Evaluationstatus;
        }

        public void setEvaluationstatus(String Evaluationstatus) {
            this.Evaluationstatus = Evaluationstatus;
        }
    }
}
