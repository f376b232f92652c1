/*
 * Maps each shareable page to a relative web path and a linkType tag, and builds full share URLs
 * by putting Constant.BASE_URL in front of the path. Neither URL builder reads linkType.
 */
package com.syvonor.hearing.util.share

import com.syvonor.hearing.Constant

enum class AppRoutes(val path: String, val linkType: String) {
    HEARING_FILE("/hearingFile/index.html", "listenRecord"),               //听声档案
    PERSON_HOME("/personHome/index.html", "person"),                      //个人主页
    ACTIVITY_DETAIL("/activityDetail/index.html", "active"),              //活动详情
    ARTICLE_DETAIL("/articleDetail/index.html", "article"),               //文章详情
    DISCUSS_DETAIL("/discussDetail/index.html", "topic"),                  //话题详情
    POST_DETAIL("/postDetail/index.html", "post"),                         //最新贴详情
    /**
     * POST_DETAIL, POST_DETAIL_PRODUCT and POST_DETAIL_STORE share one path, so for the same id
     * their URLs are identical and only linkType tells them apart.
     */
    POST_DETAIL_PRODUCT("/postDetail/index.html", "productPost"),         //商品-最新贴详情
    POST_DETAIL_STORE("/postDetail/index.html", "storePost"),            //门店-最新贴详情
    PRODUCT_DETAIL("/productDetail/index.html", "product"),                  //商品详情
    STORE_HOME("/storeHome/index.html", "store"),                         //门店详情
    PRODUCT_COMPARE_RECORD("/.wellknow/compareRecord/index.html", "compareRecord"),                         //我的报告--工学验配报告-->对比记录
    SOUL_SAYING("/xinlingwuyu/soulSaying.html", "img");                                               //图片分享

    fun withId(id: String): String {
        // For example, PERSON_HOME.withId("42") gives BASE_URL + "/personHome/index.html?id=42".
        return Constant.BASE_URL + path + "?id=" + id
    }

    fun withParams(id: String, otherParams: String): String {
        // otherParams is appended exactly as given, so the caller supplies the separator:
        // withParams("7", "&type=2") ends in "?id=7&type=2".
        return Constant.BASE_URL + path + "?id=" + id + otherParams
    }
}
