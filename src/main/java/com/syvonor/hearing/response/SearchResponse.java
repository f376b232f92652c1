/*
 * Response envelope for a search, with data split into five typed lists of hits.
 */
package com.syvonor.hearing.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页/产品搜索结果：门店、文章、品牌、系列、产品五组。Every list starts empty, so a bean that is
 * only constructed can be read without a null check.
 */
public class SearchResponse {

    public String msg;
    public int code;
    public DataBean data = new DataBean();

    public static class DataBean {

        public List<SpuInfoVosBean> spuInfoVos = new ArrayList<>();
        public List<ArticlesBean> articles = new ArrayList<>();
        public List<BrandsBean> brands = new ArrayList<>();
        /**
         * Store hits reuse StoreResponse.DataBean, so a store found by search carries the same id,
         * poiId and storeType fields as one from the store list.
         */
        public List<StoreResponse.DataBean> stores = new ArrayList<>();
        public List<SeriesBean> series = new ArrayList<>();

        public static class SpuInfoVosBean {
            public int id;
            public String spuName;
            public String spuDescription;
            public int catalogId;
            public String catalogName;
            public int brandId;
            /**
             * These five fields are typed Object, so they keep whatever JSON shape arrives without
             * fixing a type here.
             */
            public Object thresholds;
            public Object chargeStyle;
            public Object wiredModel;
            public Object hasNoiseReduction;
            public Object priority;
            public String brandName;
            public int modelId;
            public String modelName;
            /**
             * price and weight are doubles. The ids and publishStatus are primitive ints, so an
             * unset one is 0 rather than null.
             */
            public double price;
            public int seriesId;
            public String seriesName;
            public int levelId;
            public String levelName;
            public String imgUrl;
            public double weight;
            public int publishStatus;
            public String createTime;
            public String updateTime;
            /**
             * tinnitus is public and also has a bean-style getter and setter, which read and write
             * the same field.
             */
            public boolean tinnitus;

            public boolean isTinnitus() {
                return tinnitus;
            }

            public void setTinnitus(boolean tinnitus) {
                this.tinnitus = tinnitus;
            }
        }

        public static class ArticlesBean {
            public int id;
            public String title;
            public String content;
            public String imgUrl;
        }

        public static class BrandsBean {
            public int brandId;
            public String name;
            public String logo;
        }

        /**
         * A series hit repeats its brand's id, name and image next to the series fields.
         */
        public static class SeriesBean {
            public int brandId;
            public int seriesId;
            public String brandName;
            public String seriesName;
            public String brandImage;
        }
    }
}
