package com.syvonor.hearing.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店列表。storeType 1 is a certified store, opened by id; any other type is opened by poiId.
 */
public class StoreResponse {

    public String msg;
    public int code;
    public List<DataBean> data = new ArrayList<>();

    public static class DataBean {
        public String id;
        public String poiId;
        public int storeType;
        public String storeName;
        public String storeImage;
        public String score;
        public String openingHours;
        public String distance;
        public List<String> certificationProjects = new ArrayList<>();
        public List<String> storeTags;
    }
}
