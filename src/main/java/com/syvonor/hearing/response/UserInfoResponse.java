/*
 * Models a user-profile reply: a status code, a message and a ResultBean of profile fields. code
 * is private and reached through setCode and getCode, the latter implementing CodeHolder, while
 * result and msg are public fields. Both classes implement Serializable so the reply can go
 * through Java serialization.
 */
package com.syvonor.hearing.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfoResponse implements Serializable, CodeHolder {

    public ResultBean result;
    private int code;

    public String msg;


    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }


    public static class ResultBean implements Serializable {

        public String birthday;
        public String backgroundImage;
        public int badgeCount;
        public boolean isWatch;
        public String qrcode;
        public String city;
        public String identifyCode;
        public String age;
        /**
         * Fields typed Object accept a value of any type.
         */
        public Object vipExpireTime;
        public String username;
        public Object email;
        public String ipArea;
        public int storeId;
        public Object realName;
        public boolean isFan;
        public boolean isFriend;
        public int realNameVerified;
        public boolean isFollowed;
        public double money;
        public boolean isFollow;
        public int fans;
        public int follow;
        public Object wechatId;
        public String intro;
        public boolean isPost;
        public boolean isBlockUser;
        public String mobile;
        public int postNum;
        public Object lastLoginIp;
        public int postThumbCount;
        public int postScanCount;
        public Object appleId;
        public String province;
        public Object idCardNumber;
        public String levelName;
        private int experienceValue;
        public boolean myIsBlockHe;
        public int level;
        public int type = 0;
        /**
         * Starts as an empty list rather than null.
         */
        private List<String> tagStr = new ArrayList<>();
        /**
         * Starts as an empty string rather than null, so string calls on uid work before it is
         * filled.
         */
        public String uid = "";
        public int vip;
        public int gender;
        public String avatar;
        public boolean socialOpen;
        public int userFollowStatus;
    }
}
