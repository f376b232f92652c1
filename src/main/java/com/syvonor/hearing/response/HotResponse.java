/*
 * Response envelope whose data is a list of hot cities, each holding only a name and a center.
 */
package com.syvonor.hearing.response;

import java.util.List;

/**
 * 热门城市：名称与 "经度,纬度" 形式的 center
 */
public class HotResponse {

    public String msg;
    public int code;
    public List<DataBean> data;

    public static class DataBean {
        public String name;
        public String center;
    }
}
