package com.syvonor.hearing.response;

/**
 * 当前用户的门店入驻申请。status 1 is approved and 2 rejected; any other value is still in review.
 * It is cached as JSON under MMKV "ApplyInfo".
 */
public class ApplyInfoResponse {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public int id;
        public String storeId;
        public int status;
        public String createTime;
        public String businessLicenseImage;
    }
}
