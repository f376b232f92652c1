/*
 * Response envelope for one store's detail, including its fitters and the check-in flag.
 */
package com.syvonor.hearing.response;

import java.util.List;

/**
 * 门店详情。Images and devices are comma-separated strings; scores and totals are strings that
 * may be empty.
 */
public class StoreDetailResponse {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public String id;
        public String storeName;
        public String storeImage;
        public String address;
        public String telephone;
        /**
         * The coordinates and the id are strings, not numbers, so a caller doing any maths on them
         * must parse them first.
         */
        public String longitude;
        public String latitude;
        public String openingHours;
        public String storeScore;
        public String fitTechnicianScore;
        public String storeEvaluateTotal;
        public String visitTotal;
        public String device;
        public List<String> businessBrands;
        public List<String> storeTags;
        public List<String> certificationProjects;
        public List<FitTechniciansBean> fitTechnicians;
        public UserInfo userInfo;
        /**
         * checkedIn is the only private field and is reached through isCheckedIn and setCheckedIn;
         * every other field is public.
         */
        private boolean checkedIn;

        public boolean isCheckedIn() {
            return checkedIn;
        }

        public void setCheckedIn(boolean checkedIn) {
            this.checkedIn = checkedIn;
        }

        public static class FitTechniciansBean {
            public long id;
            public String fitTechnicianName;
            public String fitTechnicianPhoto;
            public String selfIntroduction;
            /**
             * years and certificateStatus are boxed Integers and may be null, unlike the primitive
             * long id, which is 0 when unset.
             */
            public Integer years;
            public String certificateLevel;
            public Integer certificateStatus;
            public String fitTechnicianScore;
        }
    }
}
