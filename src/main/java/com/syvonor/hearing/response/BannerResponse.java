/*
 * Models a paged banner reply: a status code, a message and a PageBean holding four int counters
 * and a list of ListBean items. getCode implements CodeHolder, so the status can be read through
 * that interface. Each nested level implements Serializable, so the whole tree can go through Java
 * serialization, which needs every non-transient field's value to be serializable.
 */
package com.syvonor.hearing.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerResponse implements Serializable,CodeHolder {

    public PageBean page;
    public int code;
    public String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Groups the four paging counters with the items of one page.
     */
    public static class PageBean implements Serializable{

        public int totalCount;
        public int pageSize;
        public int totalPage;
        public int currPage;
        /**
         * Starts as an empty list rather than null, so a freshly built PageBean can be iterated
         * without a null check.
         */
        public List<ListBean> list = new ArrayList<>();

        public static class ListBean implements Serializable {

            public int id;
            public String content;
            public String title;
            /**
             * Also starts empty rather than null, like the page's item list.
             */
            public List<String> media = new ArrayList<>();
            private int discussId;
            private Object discussTitle;
            private String updateTime;
            private String imei;
            private int postTop;
            private String osType;
            private String lastLoginIp;
            private int isPrivate;
            private int uid;
            private int seniorPeopleSay;
            private int type;
            private int cut;
            private String brief;
            private int readCount;
            private int status;
            private int commentCount;
            private int collectionCount;
            private int storeUpCount;
            private int topicId;
            private String topicName;
            private String avatar;
            private Object isFollow;
            private Object isCollection;
            private double latitude;
            private double longitude;
            private Object voteId;
            private Object voteInfo;
            private Object address;
            private Object author;

            private String createTime;
            private UserInfoBean userInfo;

            /**
             * Author details nested in each item; it is Serializable too, so serializing a
             * ListBean can include it.
             */
            public static class UserInfoBean implements  Serializable{
                private int uid;
                private String username;
                private String avatar;
                private int type;
                private int gender;
                private String intro;
                private int vip;
                private int level;
                private String imei;
                private String lastLoginIp;
                private String osType;
                private Object author;
            }
        }
    }
}
