/*
 * Response envelope whose data holds one article. content is an HTML body, and avatar is an image
 * source for the author.
 */
package com.syvonor.hearing.response;

/**
 * 文章（banner）详情：标题、富文本内容、作者头像与发布时间
 */
public class BannerDetailResponse {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public int id;
        public String title;
        public String content;
        public String author;
        public String avatar;
        public String createTime;
    }
}
