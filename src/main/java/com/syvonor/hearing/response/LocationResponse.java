/*
 * Response envelope whose data groups cities into one list per initial letter, each entry a
 * CityBean.
 */
package com.syvonor.hearing.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 按首字母分组的城市列表（没有 I、U、V 开头的城市）
 */
public class LocationResponse {

    public String msg;
    public int code;
    public DataBean data;

    /**
     * Each letter group starts as an empty list, so a DataBean that is only constructed can be
     * iterated without null checks. data itself has no default and may be null.
     */
    public static class DataBean {
        public List<CityBean> a = new ArrayList<>();
        public List<CityBean> b = new ArrayList<>();
        public List<CityBean> c = new ArrayList<>();
        public List<CityBean> d = new ArrayList<>();
        public List<CityBean> e = new ArrayList<>();
        public List<CityBean> f = new ArrayList<>();
        public List<CityBean> g = new ArrayList<>();
        public List<CityBean> h = new ArrayList<>();
        public List<CityBean> j = new ArrayList<>();
        public List<CityBean> k = new ArrayList<>();
        public List<CityBean> l = new ArrayList<>();
        public List<CityBean> m = new ArrayList<>();
        public List<CityBean> n = new ArrayList<>();
        public List<CityBean> o = new ArrayList<>();
        public List<CityBean> p = new ArrayList<>();
        public List<CityBean> q = new ArrayList<>();
        public List<CityBean> r = new ArrayList<>();
        public List<CityBean> s = new ArrayList<>();
        public List<CityBean> t = new ArrayList<>();
        public List<CityBean> w = new ArrayList<>();
        public List<CityBean> x = new ArrayList<>();
        public List<CityBean> y = new ArrayList<>();
        public List<CityBean> z = new ArrayList<>();
    }

    /**
     * One city in a group. The list that holds the city sets its group; no code here reads
     * firstLetter1 or checks that it matches that list.
     */
    public static class CityBean {
        public String name;
        public String firstLetter1;
        public String center;
    }
}
