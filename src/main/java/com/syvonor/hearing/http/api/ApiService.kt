/*
 * Declares the app's whole HTTP contract as one Retrofit interface. Each method pairs an HTTP verb
 * and path with its query, path, body or multipart arguments, and names the model the reply is
 * parsed into. Retrofit builds the implementation at runtime from these annotations. Every method
 * returns an RxJava 3 Observable, so the Retrofit instance needs an RxJava 3 call adapter
 * registered, and callers subscribe to that Observable to run the request. Typed request objects
 * are serialized by the configured converter, while RequestBody and MultipartBody.Part arguments
 * are sent as given. The methods share no state and need no particular call order.
 */
package com.syvonor.hearing.http.api

import com.syvonor.hearing.bean.DeviceMyBean
import com.syvonor.hearing.bean.SoulEntity
import com.syvonor.hearing.presenter.AddCommentResponse
import com.syvonor.hearing.request.AddBannerRequest
import com.syvonor.hearing.request.AddCollectionRequest
import com.syvonor.hearing.request.AddCommentRequest
import com.syvonor.hearing.request.AddEntryApplyRequest
import com.syvonor.hearing.request.AddPostRequest
import com.syvonor.hearing.request.AddQuestionnaireRequest
import com.syvonor.hearing.request.AddReportRequest
import com.syvonor.hearing.request.AddSpuRecommendRequest
import com.syvonor.hearing.request.AddStoreEvaluateRequest
import com.syvonor.hearing.request.AddValuationRequest
import com.syvonor.hearing.request.AllAuthenticationProjectsRequest
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.request.BlockUserRequest
import com.syvonor.hearing.request.CancleProductCollection
import com.syvonor.hearing.request.CertificateListRequest
import com.syvonor.hearing.request.ClearUnreadRequest
import com.syvonor.hearing.request.EditUserInfoRequest
import com.syvonor.hearing.request.GetActivityInfoV2Request
import com.syvonor.hearing.request.GetChatListRequest
import com.syvonor.hearing.request.GetFilterSpuListRequest
import com.syvonor.hearing.request.GetFitTechnicianDetailRequest
import com.syvonor.hearing.request.GetListByTopicIdRequest
import com.syvonor.hearing.request.GetRecommendInfoRequest
import com.syvonor.hearing.request.GetSpuRecommendRequest
import com.syvonor.hearing.request.ModifyStoreEntranceRequest
import com.syvonor.hearing.request.MyFollowRequest
import com.syvonor.hearing.request.RegisterActivityRequest
import com.syvonor.hearing.request.RegisterRequest
import com.syvonor.hearing.request.SaveAudiogramRequest
import com.syvonor.hearing.request.SaveCollectRequest
import com.syvonor.hearing.request.SaveCompareList
import com.syvonor.hearing.request.SaveDraftsRequest
import com.syvonor.hearing.request.SaveProjectRequest
import com.syvonor.hearing.request.SaveSpuInfoRequest
import com.syvonor.hearing.request.SearchRequest
import com.syvonor.hearing.request.SendMessageRequest
import com.syvonor.hearing.request.SortMyFollowRequest
import com.syvonor.hearing.request.StoreCheckInVoRequest
import com.syvonor.hearing.request.TechnicianRequest
import com.syvonor.hearing.request.UpdateCompareRecordRequest
import com.syvonor.hearing.request.UpdatePhoneRequest
import com.syvonor.hearing.response.AddBannerResponse
import com.syvonor.hearing.response.AddSpuRecommendResponse
import com.syvonor.hearing.response.AliBindInfoResponse
import com.syvonor.hearing.response.AllAuthenticationProjectsResponse
import com.syvonor.hearing.response.ApiAppVersion
import com.syvonor.hearing.response.ApiBindingResponse
import com.syvonor.hearing.response.ApiGetBadge
import com.syvonor.hearing.response.ApiUserSetting
import com.syvonor.hearing.response.AppealDetailResponse
import com.syvonor.hearing.response.AppealsResponse
import com.syvonor.hearing.response.ApplyInfoResponse
import com.syvonor.hearing.response.AudioResponse
import com.syvonor.hearing.response.BalanceResponse
import com.syvonor.hearing.response.BannerDetailResponse
import com.syvonor.hearing.response.BannerResponse
import com.syvonor.hearing.response.BlockedUserResponse
import com.syvonor.hearing.response.Certification2
import com.syvonor.hearing.response.CertificationResponse
import com.syvonor.hearing.response.ChatListData
import com.syvonor.hearing.response.CheckinDoResponse
import com.syvonor.hearing.response.DevicesByStoreResponse
import com.syvonor.hearing.response.DraftsListResponse
import com.syvonor.hearing.response.EvaluationResponse
import com.syvonor.hearing.response.FeedbackListResponse
import com.syvonor.hearing.response.FiterateResponse
import com.syvonor.hearing.response.GetActivityInfoResponse
import com.syvonor.hearing.response.GetActivityListResponse
import com.syvonor.hearing.response.GetActivityOnGoingResponse
import com.syvonor.hearing.response.GetActivityStatusListResponse
import com.syvonor.hearing.response.GetActivityUncomingResponse
import com.syvonor.hearing.response.GetArticleResponse
import com.syvonor.hearing.response.GetAudiogramListByUserIdResponse
import com.syvonor.hearing.response.GetBrandsByFirstLetterResponse
import com.syvonor.hearing.response.GetBrandsRelatedInfoDetail
import com.syvonor.hearing.response.GetCertificateDetailResponse
import com.syvonor.hearing.response.GetChatListResponse
import com.syvonor.hearing.response.GetCheckInStatusResponse
import com.syvonor.hearing.response.GetCheckInWeeklyStatsResponse
import com.syvonor.hearing.response.GetCommentListBean
import com.syvonor.hearing.response.GetCommentListResponse
import com.syvonor.hearing.response.GetCompareRecordListResponse
import com.syvonor.hearing.response.GetConditionGroupResponse
import com.syvonor.hearing.response.GetCurrentTierResponse
import com.syvonor.hearing.response.GetDiscussDetailResponse
import com.syvonor.hearing.response.GetDiscussListResponse
import com.syvonor.hearing.response.GetEachOtherListResponse
import com.syvonor.hearing.response.GetEnergyInfoResponse
import com.syvonor.hearing.response.GetEntryApplyInfoResponse
import com.syvonor.hearing.response.GetEvaluateListByStoreIdResponse
import com.syvonor.hearing.response.GetFitTechnicianDetailResponse
import com.syvonor.hearing.response.GetFitTechnicianResponse
import com.syvonor.hearing.response.GetFriendListResponse
import com.syvonor.hearing.response.GetHearingRecordListResponse
import com.syvonor.hearing.response.GetHearingSyncListResponse
import com.syvonor.hearing.response.GetHistoryTimeByUidResponse
import com.syvonor.hearing.response.GetInspirationListResponse
import com.syvonor.hearing.response.GetListeningCoinResponse
import com.syvonor.hearing.response.GetMessageListResponse
import com.syvonor.hearing.response.GetMessageNumResponse
import com.syvonor.hearing.response.GetModelInfoResponse
import com.syvonor.hearing.response.GetRecentlyVisitResponse
import com.syvonor.hearing.response.GetRecommendInfoResponse
import com.syvonor.hearing.response.GetSearchUserListResponse
import com.syvonor.hearing.response.GetSortMyFollowResponse
import com.syvonor.hearing.response.GetSpuCollectionsResponse
import com.syvonor.hearing.response.GetSpuCompareDeatilDetail
import com.syvonor.hearing.response.GetSpuDetailResponse
import com.syvonor.hearing.response.GetSpuRecommendResponse
import com.syvonor.hearing.response.GetStoreEvaluateCountTagsResponse
import com.syvonor.hearing.response.GetStoreEvaluateRateResponse
import com.syvonor.hearing.response.GetStoreEvaluateResponse
import com.syvonor.hearing.response.GetStoreFriedListResponse
import com.syvonor.hearing.response.GetStoreIndexInfoResponse
import com.syvonor.hearing.response.GetStoreIsCollectResponse
import com.syvonor.hearing.response.GetStoreTagsResponse
import com.syvonor.hearing.response.GetSystemInfoListResponse
import com.syvonor.hearing.response.GetTaskListResponse
import com.syvonor.hearing.response.GetTaskRewardListResponse
import com.syvonor.hearing.response.GetTaskUserInfoResponse
import com.syvonor.hearing.response.GetTopicClassListResponse
import com.syvonor.hearing.response.GetUnitByUnitIdResponse
import com.syvonor.hearing.response.HotPostListResponse
import com.syvonor.hearing.response.HotResponse
import com.syvonor.hearing.response.LocationResponse
import com.syvonor.hearing.response.MyCollectionResponse
import com.syvonor.hearing.response.MyFollowResponse
import com.syvonor.hearing.response.PostDetailResponse
import com.syvonor.hearing.response.PostListResponse
import com.syvonor.hearing.response.Product
import com.syvonor.hearing.response.QueryListeningActivityResponse
import com.syvonor.hearing.response.RandomLoadingTipResponse
import com.syvonor.hearing.response.RecordResponse
import com.syvonor.hearing.response.RegisterResponse
import com.syvonor.hearing.response.SaveCompareRecordResponse
import com.syvonor.hearing.response.SearchResponse
import com.syvonor.hearing.response.SendMessageResponse
import com.syvonor.hearing.response.StoreByPageResponse
import com.syvonor.hearing.response.StoreDetailResponse
import com.syvonor.hearing.response.StoreImageResponse
import com.syvonor.hearing.response.StoreLabelNameResponse
import com.syvonor.hearing.response.StoreManageBaseInfoResponse
import com.syvonor.hearing.response.StoreResponse
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.response.baseresponse.BaseListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BasePageResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.response.baseresponse.BaseSimpleResponse

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    /**
     * 获取首页数据
     */
    @POST("/api/product/brand/getHomePageInfo")
    fun search(@Body request: SearchRequest?): Observable<SearchResponse>

    /**
     * 获取热门城市
     */
    @GET("/api/gaode/getHotCities")
    fun getHot(): Observable<HotResponse?>?

    /**
     * 获取门店
     */
    @GET("/api/store/getStoreList")
    fun getStore(
        @Query("type") type: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String
    ): Observable<StoreResponse?>?

    /**
     * 门店详情
     */
    @GET("/api/store/getStoreDetail")
    fun getStoreDetail(
        @Query("storeId") storeId: String,
        @Query("uid") uid: String
    ): Observable<StoreDetailResponse?>?

    /**
     * 门店导航记录
     */
    @GET("api/store/addStoreNavigationsRecord")
    fun map(
        @Query("storeId") storeId: String,
        @Query("uid") uid: String
    ): Observable<BaseResponse>?

    /**
     * 门店首页设备
     */
    @GET("/api/store/device/getDevicesByStoreId/{storeId}")
    fun getDevicesByStoreId(@Path("storeId") storeId: String): Observable<DevicesByStoreResponse?>?

    /**
     * 门店图片
     */
    @GET("/api/store/getStoreImagesByStoreId/{storeId}")
    fun getStoreImagesByStoreId(@Path("storeId") storeId: String?): Observable<StoreImageResponse?>?

    /**
     * 门店标签
     */
    @GET("/api/store/getStoreInfoForWordAndBrand")
    fun getStoreInfoForWordAndBrand(): Observable<StoreLabelNameResponse?>?

    /**
     * 门店是否收藏
     */
    @GET("/app/postStore/getIsCollect")
    fun getStoreIsCollect(
        @Query("type") type: Int, @Query("id") id: String,
        @Query("uid") uid: Int
    ): Observable<GetStoreIsCollectResponse?>?

    /**
     * 收藏门店
     */
    @POST("/app/postStore/addCollection")
    fun addPostCollection(@Body request: AddCollectionRequest?): Observable<BaseResponse>

    /**
     * 取消收藏门店
     */
    @POST("/app/postStore/cancelCollection")
    fun cancelPostCollection(@Body request: AddCollectionRequest?): Observable<BaseResponse>

    /**
     * 获取好友列表
     */
    @GET("/app/friend/list")
    fun getStoreFriedList(): Observable<BaseNewResponse<List<GetStoreFriedListResponse>>>

    /**
     * 用户聊天消息
     */
    @GET("/app/chat/getUserChatMessage")
    fun getUserChatMessage(@QueryMap params: @JvmSuppressWildcards Map<String, String>?): Observable<BaseNewResponse<ChatListData?>>

    /**
     * 好友发消息
     */
    @POST("/app/chat/sendMessage")
    fun sendMessage(@Body request: SendMessageRequest?): Observable<BaseNewResponse<SendMessageResponse?>>

    /**
     * 获取门店首页
     */
    @GET("/api/store/getStoreIndexInfo")
    fun getStoreIndexInfo(
        @Query("storeId") storeId: String,
        @Query("uid") uid: String,
        @Query("queryType") queryType: Int
    ): Observable<GetStoreIndexInfoResponse?>?

    /**
     * 最近浏览记录
     */
    @GET("/api/product/spuvisithistory/v2/getRecentlyVisit/{userId}")
    fun getRecentlyVisit(@Path("userId") userId: String): Observable<GetRecentlyVisitResponse?>?

    /**
     * 修改手机号验证原手机号
     */
    @POST("/app/my/checkBeforeMobileRight")
    fun checkPhone(@Body request: RequestBody?): Observable<BaseResponse?>?

    /**
     * 更换手机号
     */
    @POST("/app/my/updateMobile")
    fun updatePhone(@Body request: RequestBody?): Observable<BaseResponse?>?

    /**
     * 清空未读消息数
     */
    @POST("/app/chat/clearUnread")
    fun clearUnread(@Body request: ClearUnreadRequest?): Observable<BaseResponse?>?

    /**
     * 注册
     */
    @POST("/app/user/register")
    fun register(@Body request: RegisterRequest?): Observable<RegisterResponse?>?

    /**
     * 登录-发送验证码
     */
    @POST("/app/user/sendLoginSmsCode")
    fun sendLoginSmsCode(@Body request: BaseRequest?): Observable<BaseResponse?>?

    /**
     * 注册-发送验证码
     */
    @POST("/app/user/sendSmsCode")
    fun sendSmsCode(@Body request: BaseRequest?): Observable<BaseResponse?>?

    /**
     * 手机号密码登录
     */
    @POST("/app/user/mobileAndPasswordLogin")
    fun loginByPass(@Body request: RequestBody?): Observable<RegisterResponse?>?

    /**
     * 短信登录
     */
    @POST("/app/user/smsLogin")
    fun smsLogin(@Body request: RegisterRequest?): Observable<RegisterResponse?>?

    /**
     * 修改手机号
     */
    @PUT("/api/store/updatePhone")
    fun updatePhone(@Body request: UpdatePhoneRequest?): Observable<BaseResponse?>?

    /**
     * 获取信息
     */
    @GET("/app/user/userInfo")
    fun userInfo(): Observable<UserInfoResponse?>?

    /**
     * 获取信息
     */
    @POST("/app/user/userInfoById")
    fun userInfoPerson(@Body request: RequestBody?): Observable<UserInfoResponse?>?

    /**
     * 编辑用户信息
     */
    @POST("/app/user/userInfoEdit")
    fun userInfoEdit(@Body request: EditUserInfoRequest?): Observable<BaseResponse?>?

    /**
     * 获取地址
     */
    @GET("/api/gaode/getAreaGroupedByFirstLetter")
    fun getAreaGroupedByFirstLetter(): Observable<LocationResponse?>?

    /**
     * 获取品牌
     */
    @GET("/api/product/brand/getBrandsByFirstLetter")
    fun getBrandsByFirstLetter(): Observable<GetBrandsByFirstLetterResponse?>?

    /**
     * 保存品牌
     */
    @POST("/product/brand/save")
    fun saveBrand(@Body request: AddBannerRequest?): Observable<AddBannerResponse?>?

    /**
     * 获取型号list
     */
    @GET("/api/product/brand/getModelInfo/{levelId}")
    fun getModelInfo(@Path("levelId") levelId: String?): Observable<BaseNewResponse<List<GetModelInfoResponse?>?>>

    /**
     * 获取所有品牌
     */
    @GET("/api/product/brand/getAllBrands")
    fun getAllBrands(): Observable<List<String?>?>

    /**
     * 获取品牌级别
     */
    @GET("/api/product/brand/getBrandsRelatedInfo/{id}")
    fun getBrandsRelatedInfo(@Path("id") id: String?): Observable<BaseNewResponse<List<GetBrandsRelatedInfoDetail?>?>?>?

    /**
     * 获取全部认证项目
     */
    @POST("/api/store/certificationProjects/projects")
    fun getAllAuthenticationProjects(@Body request: AllAuthenticationProjectsRequest?): Observable<AllAuthenticationProjectsResponse?>?

    /**
     * 获取主游记列表
     */
    @GET("/app/post/hotPostList")
    fun hotPostList(@Query("page") page: Int): Observable<BaseResultResponse<HotPostListResponse?>?>?

    /**
     * 获取特定topic 列表
     */
    @POST("/app/post/getListByTopicId")
    fun getListByTopicId(@Body request: GetListByTopicIdRequest?): Observable<BaseResultResponse<HotPostListResponse?>?>?

    /**
     * 获取作者主页游记
     */
    @POST("/app/post/getListByUid")
    fun getListByUid(@Body request: GetListByTopicIdRequest?): Observable<BaseResultResponse<HotPostListResponse?>?>?

    /**
     * 获取话题分类列表
     */
    @GET("/app/topic/classList")
    fun getTopicClassList(): Observable<BaseResultResponse<List<GetTopicClassListResponse?>?>?>?

    /**
     * 获取文章详情
     */
    @GET("/app/post/detail")
    fun getArticle(@Query("id") articleId: String): Observable<GetArticleResponse?>?

    /**
     * 搜索游记
     */
    @GET("/app/post/search")
    fun searchPost(
        @Query("page") page: Int,
        @Query("keyword") keyword: String?
    ): Observable<BaseResultResponse<HotPostListResponse?>?>?

    /**
     * 草稿列表
     */
    @GET("/app/my/drafts/list")
    fun getDraftList(
        @Query("page") page: Int,
        @Query("uid") uid: String?
    ): Observable<DraftsListResponse?>?

    /**
     * 保存草稿
     */
    @POST("/app/my/drafts/save")
    fun saveDrafts(@Body request: SaveDraftsRequest?): Observable<BaseResponse?>?

    /**
     * 更新草稿
     */
    @POST("/app/my/drafts/update")
    fun updateDrafts(@Body request: SaveDraftsRequest?): Observable<BaseResponse?>?

    /**
     * 删除草稿
     */
    @DELETE("/app/my/drafts/{id}")
    fun deleteDraft(@Path("id") id: String?): Observable<BaseResponse?>?

    /**
     * 获取心理壹语列表
     */
    @GET("/app/quote/heartMessageList")
    fun curationList(@Query("postIds") ids: String?): Observable<BaseListResponse<SoulEntity?>?>?

    /**
     * 获取心理壹语列表
     */
    @GET("/app/quote/creationHeartMessageList")
    fun soulList(@Query("page") page: Int): Observable<BaseResultResponse<BasePageResponse<SoulEntity?>?>?>?

    /**
     * 提交心理壹语信息
     */
    @POST("/app/quote/creationHeartMessage")
    fun addCoCreation(@Body request: SaveDraftsRequest?): Observable<BaseResponse?>?

    /**
     * 心理壹语详情
     */
    @GET("/app/post/detail")
    fun getSoulDetail(@Query("id") id: String?): Observable<BaseResultResponse<SoulEntity?>?>?

    /**
     * 点赞评论
     */
    @POST("/app/comment/thumbs")
    fun addCommentThumb(@Body request: AddCollectionRequest?): Observable<BaseResponse?>?

    /**
     * 取消点赞评论
     */
    @POST("/app/comment/cancelThumbs")
    fun cancleCommentThumb(@Body request: AddCollectionRequest?): Observable<BaseResponse?>?

    /**
     * 获取游记详情
     */
    @GET("/app/post/detail")
    fun getPostDetail(@Query("id") id: String?): Observable<BaseResultResponse<PostDetailResponse?>?>?

    /**
     * 获取系统信息列表
     */
    @POST("/app/user/systemInfoList")
    fun getSystemInfoList(@Body request: RequestBody?): Observable<BaseResultResponse<List<GetSystemInfoListResponse?>?>?>?

    /**
     * 获取举报原因
     */
    @GET("/app/report/getReportReason")
    fun getReportReason(): Observable<BaseResultResponse<List<String?>?>?>?

    /**
     * 添加举报
     */
    @POST("/app/report/addReport")
    fun addReport(@Body request: AddReportRequest?): Observable<BaseResponse?>?

    /**
     * 获取游记评论列表
     */
    @GET("/app/comment/list")
    fun getCommentList(
        @Query("page") page: Int,
        @Query("postId") postId: Int
    ): Observable<BaseResultResponse<GetCommentListResponse?>?>?

    /**
     * 查看子评论列表
     */
    @GET("/app/comment/remainComment")
    fun getChildCommentList(
        @Query("page") page: Int,
        @Query("id") postId: Int, @Query("pageSize") pageSize: Int
    ): Observable<BaseResultResponse<GetCommentListResponse?>?>?

    /**
     * 评论游记
     */
    @POST("/app/post/addComment")
    fun addComment(@Body request: AddCommentRequest?): Observable<AddCommentResponse?>?

    /**
     * 评论游记
     */
    @POST("/app/post/addCommentQuote")
    fun addFirstComment(@Body request: AddCommentRequest?): Observable<BaseNewResponse<GetCommentListBean?>?>?

    /**
     * 线上问题评论
     */
    @POST("/app/storeSpu/comment/addComment")
    fun addStoreComment(@Body request: RequestBody?): Observable<BaseResponse?>?

    /**
     * 评论游记
     */
    @POST("/app/post/addCommentQuoteTwo")
    fun addSecondComment(@Body request: AddCommentRequest?): Observable<BaseNewResponse<GetCommentListBean?>?>?

    /**
     * 删除游记
     */
    @POST("/app/post/del")
    fun delPost(@Body request: AddCollectionRequest?): Observable<BaseResponse?>?

    /**
     * 删除评论
     */
    @POST("/app/comment/del")
    fun delComment(@Body request: RequestBody?): Observable<BaseResponse?>?

    /**
     * 删除门店评论
     */
    @POST("/app/storeSpu/comment/del")
    fun delStoreComment(@Body request: RequestBody?): Observable<BaseResponse?>?

    /**
     * 删除主页灵魂评论
     */
    @POST("/app/comment/delCommentQuote")
    fun delSoulComment(@Body request: AddCollectionRequest?): Observable<BaseResponse?>?

    /**
     * 获取个人主页游记
     */
    @POST("/app/v2/post/getListByUid")
    fun getPostList(@Body type: RequestBody?): Observable<PostListResponse?>?

    /**
     * 添加收藏
     */
    @POST("/app/post/addCollection")
    fun addCollection(@Body request: AddCollectionRequest?): Observable<BaseResponse?>?

    /**
     * 取消收藏
     */
    @POST("/app/post/cancelCollection")
    fun cancelCollection(@Body request: AddCollectionRequest?): Observable<BaseResponse?>?

    /**
     * 收藏列表
     */
    @GET("/app/postStore/v2/myCollectPost")
    fun getCollectionList(@Query("page") page: Int): Observable<MyCollectionResponse?>?

    /**
     * 收藏列表
     */
    @GET("/app/postStore/v2/myCollectPost")
    fun getCollectionList(
        @Query("page") page: Int,
        @Query("type") type: String?
    ): Observable<MyCollectionResponse?>?

    /**
     * 最新帖子列表
     */
    @GET("/app/post/lastPost")
    fun lastPostList(@Query("page") page: Int): Observable<BaseResultResponse<HotPostListResponse?>?>?

    /**
     * 历史时间
     */
    @GET("/app/chat/getHistoryTimeByUid")
    fun getHistoryTimeByUid(@Query("sessionId") sessionId: String?): Observable<GetHistoryTimeByUidResponse?>?

    /**
     * 关注
     */
    @POST("/app/user/addFollow")
    fun addFollow(@Body request: GetFitTechnicianDetailRequest?): Observable<BaseResultResponse<String?>?>?

    /**
     * 取消关注
     */
    @POST("/app/user/cancelFollow")
    fun cancelFollow(@Body request: GetFitTechnicianDetailRequest?): Observable<BaseResultResponse<String?>?>?

    /**
     * 获取关注列表
     */
    @POST("/app/user/myFollow")
    fun myFollow(@Body request: MyFollowRequest?): Observable<BaseResultResponse<List<MyFollowResponse?>?>?>?

    /**
     * 黑名单
     */
    @POST("/app/topic/blockUser")
    fun blockUser(@Body request: BlockUserRequest?): Observable<BaseResponse?>?

    /**
     * 取消拉黑
     */
    @POST("/app/topic/removeBlockUser")
    fun removeBlockUser(@Body request: BlockUserRequest?): Observable<BaseResponse?>?

    /**
     * 黑名单列表
     */
    @POST("/app/topic/myBlockUser")
    fun getBlockedUser(): Observable<BaseResultResponse<List<BlockedUserResponse?>?>?>?

    /**
     * 获取设置信息
     */
    @GET("/app/my/queryUserInfo/{userId}")
    fun getAllowFind(@Path("userId") userId: String?): Observable<ApiUserSetting?>?

    /**
     * 设置是否被搜索
     */
    @PUT("/app/my/updateAllowFind")
    fun updateAllowFind(@Body request: RequestBody?): Observable<BaseResponse?>?

    /**
     * 获取绑定状态
     */
    @GET("/app/my/queryBindingStatus")
    fun queryIsBinding(): Observable<ApiBindingResponse?>?

    /**
     * 聊天界面删除聊天
     */
    @POST("/app/chat/remove")
    fun removeChat(@Body request: RequestBody?): Observable<BaseResponse?>?

    /**
     * 聊天界面清空聊天
     */
    @POST("/app/chat/clear")
    fun clearChat(@Body request: RequestBody?): Observable<BaseResponse?>?

    /**
     * 获取版本信息
     */
    @GET("/app/version/update/android")
    fun getVersion(): Observable<BaseNewResponse<ApiAppVersion?>?>?

    /**
     * 绑定手机号
     */
    @POST("/app/user/bind-mobile")
    fun wxBindPhone(@Body request: RequestBody?): Observable<RegisterResponse?>?

    /**
     * 微信登录
     */
    @POST("/app/user/wxLogin")
    fun wxLogin(@Body request: RequestBody?): Observable<RegisterResponse?>?

    /**
     * 绑定微信
     */
    @POST("/app/my/bindWechat")
    fun bindWechat(@Body request: RequestBody?): Observable<BaseResponse?>?

    /**
     * 实名认证
     */
    @POST("/app/my/verifyRealName")
    fun verifyRealName(@Body request: RequestBody?): Observable<BaseResponse?>?

    /**
     * 修改密码
     */
    @POST("/app/my/updatePassword")
    fun updatePass(@Body request: RequestBody?): Observable<BaseResponse?>?

    /**
     * 第一次设置密码
     */
    @POST("/app/my/setPassword")
    fun setPass(@Body request: RequestBody?): Observable<BaseResponse?>?

    /**
     * 注销用户
     */
    @POST("/app/my/cancelAccount")
    fun cancelAccount(@Body request: RequestBody?): Observable<BaseResponse?>?

    /**
     * 获取门店评论列表
     */
    @GET("/app/storeSpu/comment/list")
    fun getStoreCommentList(@QueryMap params: @JvmSuppressWildcards Map<String, Int>?): Observable<BaseResultResponse<GetCommentListResponse?>?>?

    /**
     * 获取门店剩余评论
     */
    @GET("/app/storeSpu/comment/remainComment")
    fun getStoreRemainComment(@Query("id") id: Int): Observable<BaseResultResponse<List<GetCommentListBean?>?>?>?

    /**
     * 子评列表
     */
    @GET("/app/comment/quoteList")
    fun getSoulCommentList(
        @Query("page") page: Int,
        @Query("postId") postId: Int
    ): Observable<BaseResultResponse<GetCommentListResponse?>?>?

    /**
     * 子评列表
     */
    @GET("/app/comment/remainComment")
    fun getChildSoulCommentList(
        @Query("page") page: Int,
        @Query("id") postId: Int, @Query("pageSize") pageSize: Int
    ): Observable<BaseResultResponse<GetCommentListResponse?>?>?

    /**
     * 点赞评论
     */
    @POST("/app/storeSpu/comment/thumbs")
    fun storeSpuCommentThumbs(@Body request: RequestBody?): Observable<BaseResponse?>?

    /**
     * 取消点赞评论
     */
    @POST("/app/storeSpu/comment/cancelThumbs")
    fun storeSpuCommentCancleThumbs(@Body request: RequestBody?): Observable<BaseResponse?>?

    /**
     * 获取banner
     */
    @GET("/app/post/getBanner")
    fun getBanner(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("tid") tid: Int
    ): Observable<BannerResponse?>?

    /**
     * 获取banner详情
     */
    @GET("/api/post/detail")
    fun getBannerDetail(@Query("id") id: String?): Observable<BannerDetailResponse?>?

    /**
     * 系统消息设置已读
     */
    @POST("/app/message/updateSystemStatus")
    fun setSystemMessageStatus(@Body request: RequestBody?): Observable<BaseResponse?>?

    /**
     * 设置消息状态
     */
    @GET("/app/message/status")
    fun setMessageStatus(@Query("type") type: Int): Observable<BaseResponse>

    /**
     * 获取消息列表
     */
    @GET("/app/message/list")
    fun getMessageList(
        @Query("type") type: Int,
        @Query("page") page: Int
    ): Observable<BaseResultResponse<BasePageResponse<GetMessageListResponse?>?>?>?

    /**
     * 关注列表——粉丝
     */
    @GET("/app/user/userFans")
    fun searchFansList(
        @Query("page") page: Int,
        @Query("uid") uid: String?
    ): Observable<GetSearchUserListResponse?>?

    /**
     * 关注列表——关注
     */
    @GET("/app/user/follow")
    fun searchFollowList(
        @Query("page") page: Int,
        @Query("uid") uid: String?
    ): Observable<GetSearchUserListResponse?>?

    /**
     * 搜索用户—接口
     */
    @GET("/app/user/search")
    fun searchUserList(
        @Query("page") page: Int,
        @Query("keyword") keyword: String?
    ): Observable<GetSearchUserListResponse?>?

    /**
     * 聊天列表
     */
    @POST("/app/chat/list")
    fun getChatList(@Body request: GetChatListRequest): Observable<BaseNewResponse<GetChatListResponse>>

    /**
     * 互相关注
     */
    @GET("/app/user/follow/each/other")
    fun searchAllFollowList(
        @Query("page") page: Int,
        @Query("uid") uid: String?
    ): Observable<GetSearchUserListResponse?>?

    /**
     * 互相关注
     */
    @GET("/app/user/follow/each/other")
    fun getEachOther(@Query("page") page: Int): Observable<BaseResponse?>?

    /**
     * 关注排序
     */
    @POST("/app/user/sort/myFollow")
    fun getSortMyFollow(@Body request: SortMyFollowRequest): Observable<BaseResultResponse<GetSortMyFollowResponse>>

    /**
     * 关注的人的游记
     */
    @GET("/app/post/followUserPost")
    fun followUserPost(@Query("page") page: Int): Observable<BaseResultResponse<HotPostListResponse?>>

    /**
     * 获取badge
     */
    @GET("/app/my/getBadgeInfo/{userId}")
    fun getBadge(@Path("userId") userId: String?): Observable<ApiGetBadge?>?

    /**
     * 绑定推送设备
     */
    @POST("/app/user/bind/registered/device")
    fun bindPush(@Body request: RequestBody?): Observable<BaseResponse?>?

    /**
     * 一键登录
     */
    @GET("/app/aliyun/oneClickLogin")
    fun oneKeyLogin(
        @Query("accessToken") accessToken: String,
        @Query("osType") osType: String = "android"
    ): Observable<RegisterResponse?>?

    /**
     * 保存商品信息
     */
    @POST("/api/spu/user/saveSpuInfo")
    fun saveSpuInfo(@Body request: SaveSpuInfoRequest?): Observable<BaseResponse?>?

    /**
     * 选品——获取筛选条件集合
     */
    @GET("/api/spu/filter/getConditionGroup")
    fun getConditionGroup(): Observable<GetConditionGroupResponse?>?

    /**
     * 保存商品推荐
     */
    @POST("/api/spuRecommend/save")
    fun addSpuRecommend(@Body request: AddSpuRecommendRequest?): Observable<BaseNewResponse<AddSpuRecommendResponse?>?>?

    /**
     * 按关键词筛选商品
     */
    @GET("/api/spu/filter/getFilterSpuByKeyword")
    fun getFilterSpuByKeyword(@Query("keyword") keyword: String?): Observable<FiterateResponse?>?

    /**
     * 选品——筛选
     */
    @POST("/api/spu/filter/getFilterSpuList")
    fun getFilterSpuList(@Body request: GetFilterSpuListRequest?): Observable<FiterateResponse?>?

    /**
     * 商品纠错
     */
    @POST("/api/product/errorCorrection/add")
    fun addProductErrorCorrection(@Body request: RequestBody?): Observable<BaseResponse?>?

    /**
     * 获取全部音频文件
     */
    @GET("/api/hearing/hearingTest/getOssAllAudioFiles")
    fun getAllAudioFiles(): Observable<AudioResponse?>?

    @GET("/api/hearing/special/getSpecialByUserId/{id}")
    fun getSpecialByUserId(@Path("id") id: String?): Observable<BaseResponse>

    /**
     * 选配
     */
    @POST("/api/hearing/special/addAndUpdate")
    fun addAndUpdate(@Body request: GetHearingSyncListResponse?): Observable<BaseResponse?>?

    /**
     * 获取全部听力数据
     */
    @GET("/api/hearing/sync/list/{userId}")
    fun getHearingSyncList(@Path("userId") userId: String?): Observable<BaseNewResponse<List<GetHearingSyncListResponse?>?>?>?

    /**
     * 删除听力数据
     */
    @DELETE("/api/hearing/sync/{initialValuationIds}")
    fun deleteHearingSyncByInitialValuationIds(@Path("initialValuationIds") initialValuationIds: Int): Observable<BaseResponse>

    /**
     * 更新数据
     */
    @PUT("/api/hearing/sync")
    fun updataHearingSync(@Body request: GetHearingSyncListResponse?): Observable<BaseResponse?>?

    /**
     * 门店入驻
     */
    @POST("/api/store/checkIn")
    fun storeCheckIn(@Body request: StoreCheckInVoRequest?): Observable<BaseResponse?>?

    /**
     * 门店反馈问题
     */
    @POST("/api/store/feedback/question")
    fun storeFeedbackQuestion(@Body request: StoreCheckInVoRequest?): Observable<BaseResponse?>?

    /**
     * 根据门店id获取申诉信息
     */
    @GET("/api/store/appeal/getAppealsByStoreId/{storeId}")
    fun getAppealsByStoreId(@Path("storeId") storeId: String?): Observable<BaseNewResponse<List<AppealsResponse?>?>?>?

    /**
     * 申诉详情
     */
    @GET("/api/store/appeal/getAppealDetail/{id}")
    fun getAppealDetail(@Path("id") id: String?): Observable<BaseNewResponse<AppealDetailResponse?>?>?

    /**
     * 申诉创建或者变更
     */
    @POST("/api/store/appeal/addAppeal")
    fun addOrChangeAppeal(@Body request: RequestBody?): Observable<BaseResponse?>?

    /**
     * 获取店铺相关标签
     */
    @GET("/app/store/evaluate/getStoreTags")
    fun getStoreTags(): Observable<BaseResultResponse<List<GetStoreTagsResponse?>?>?>?

    /**
     * 获取创作灵感列表
     */
    @GET("/app/discuss/creative/inspiration/list")
    fun getInspirationList(@Query("page") page: Int): Observable<BaseResultResponse<BasePageResponse<GetInspirationListResponse?>?>?>?

    /**
     * 点评
     */
    @POST("/app/store/evaluate")
    fun addStoreEvaluate(@Body request: AddStoreEvaluateRequest?): Observable<BaseResponse?>?

    /**
     * 门店评价列表
     */
    @GET("/app/store/evaluate/getEvaluateListByStoreId/{storeId}")
    fun getEvaluateListByStoreId(@Path("storeId") storeId: String?): Observable<BaseResultResponse<List<GetEvaluateListByStoreIdResponse?>?>?>?

    /**
     * 验配师列表
     */
    @GET("/api/fitTechnician/list/{storeId}")
    fun getFitTechnician(@Path("storeId") storeId: String?): Observable<GetFitTechnicianResponse?>?

    /**
     * 门店评价标签统计
     */
    @GET("/app/store/evaluate/count/tags/{storeId}")
    fun getStoreEvaluateCountTags(@Path("storeId") storeId: String?): Observable<BaseResultResponse<List<GetStoreEvaluateCountTagsResponse?>?>?>?

    /**
     * 回复评价
     */
    @POST("/app/store/evaluate/reply")
    fun replyStoreEvaluate(@Body request: RequestBody?): Observable<BaseResponse?>?

    /**
     * 获取能量信息
     */
    @GET("/app/listening/energy/info/{userId}")
    fun getEnergyInfo(@Path("userId") userId: String?): Observable<BaseNewResponse<GetEnergyInfoResponse?>?>?

    /**
     * 使用能量
     */
    @POST("/app/listening/energy/use")
    fun useEnergy(@QueryMap requestMap: @JvmSuppressWildcards Map<String, Int>?): Observable<BaseResponse?>?

    /**
     * 绑定支付宝
     */
    @GET("/app/listening/pay/callback")
    fun bindAliPay(
        @Query("state") userId: String?,
        @Query("auth_code") authCode: String?
    ): Observable<BaseResponse?>?

    /**
     * 获取授权登录
     */
    @GET("/app/listening/pay/authInfo")
    fun getAliBindInfo(@Query("platform") platform: String?): Observable<AliBindInfoResponse?>?

    /**
     * 收益记录
     */
    @GET("/app/listening/earnings/cash-record")
    fun getCashRecord(@Query("uid") uid: String?): Observable<RecordResponse?>?

    /**
     * 金币记录
     */
    @GET("/app/listening/earnings/coin-record")
    fun getCoinRecord(@Query("uid") uid: String?): Observable<RecordResponse?>?

    /**
     * 批量增加门店设备
     */
    @GET("/api/store/addStoreDevices")
    fun addStoreDevices(
        @Query("storeId") storeId: String?,
        @Query("device") device: String?
    ): Observable<BaseResponse?>?

    /**
     * 添加设备
     */
    @POST("/api/store/device/saveDevices/{storeId}")
    fun saveDevices(
        @Path("storeId") storeId: String?, @Body request: List<DeviceMyBean?>?
    ): Observable<BaseResponse?>?

    /**
     * 获取品牌所属级别信息
     */
    @GET("/api/product/brand/getModelInfoBySeriesId/{seriesId}")
    fun getModelInfoBySeriesId(@Path("seriesId") seriesId: String?): Observable<BaseNewResponse<List<GetModelInfoResponse?>?>?>?

    /**
     * 门店管理基础信息
     */
    @GET("/api/store/getStoreManageBaseInfo/{id}")
    fun getStoreManageBaseInfo(@Path("id") id: String?): Observable<StoreManageBaseInfoResponse?>?

    /**
     * 提交入驻申请
     */
    @POST("/api/store/v2/addEntryApply")
    fun addEntryApply(@Body request: AddEntryApplyRequest?): Observable<BaseResponse?>?

    /**
     * 预览
     */
    @GET("/api/store/getEntryApplyInfo/{id}")
    fun getEntryApplyInfo(@Path("id") id: String?): Observable<GetEntryApplyInfoResponse?>?

    /**
     * 编辑入驻申请
     */
    @PUT("/api/store/editEntryApply")
    fun editEntryApply(@Body request: ModifyStoreEntranceRequest?): Observable<BaseResponse?>?

    /**
     * 获取申请信息
     */
    @GET("/api/store/getApplyInfoByUid/{uid}")
    fun getApplyInfoByUid(@Path("uid") uid: Int): Observable<ApplyInfoResponse?>?

    /**
     * 获取执照列表
     */
    @POST("/api/store/certificate/list")
    fun getCertificateList(@Body request: CertificateListRequest?): Observable<CertificationResponse?>?

    /**
     * 获取执照详情
     */
    @GET("/api/store/certificate/{id}")
    fun getCertificateDetail(@Path("id") id: String?): Observable<GetCertificateDetailResponse?>?

    /**
     * 话题最新帖子
     */
    @GET("/app/v2/post/discuss/lastPost")
    fun getDiscussLastPost(
        @Query("page") page: Int,
        @Query("discussId") discussId: String?
    ): Observable<BaseResultResponse<HotPostListResponse?>?>?

    /**
     * 话题热门帖子
     */
    @GET("/app/v2/post/discuss/hotPostList")
    fun getDisscussHotPostList(
        @Query("page") page: Int,
        @Query("discussId") discussId: String?
    ): Observable<BaseResultResponse<HotPostListResponse?>?>?

    /**
     * 热门话题列表
     */
    @GET("/app/discuss/hot/discuss/list")
    fun getDiscussList(): Observable<BaseResultResponse<List<GetDiscussListResponse?>?>?>?

    /**
     * 话题详情
     */
    @GET("/app/discuss/detail")
    fun getDisscussDetail(@Query("id") id: String?): Observable<BaseResultResponse<GetDiscussDetailResponse?>?>?

    /**
     * 获取门店评价
     */
    @GET("/app/v2/evaluate/list")
    fun getStoreEvaluateList(@QueryMap params: @JvmSuppressWildcards Map<String, String>?): Observable<BaseResultResponse<List<GetEvaluateListByStoreIdResponse?>?>?>?

    /**
     * 获取门店评分
     */
    @GET("/app/v2/evaluate/rate")
    fun getStoreEvaluateRate(@Query("storeId") storeId: String?): Observable<BaseResultResponse<GetStoreEvaluateRateResponse?>?>?

    /**
     * 获取门店评价详情
     */
    @GET("/app/store/evaluate/{evaluateId}")
    fun getStoreEvaluate(@Path("evaluateId") evaluateId: String?): Observable<BaseResultResponse<GetStoreEvaluateResponse?>?>?

    /**
     * 删除门店评价
     */
    @DELETE("/app/store/evaluate/remove/{evaluateId}")
    fun removeStoreEvaluate(@Path("evaluateId") evaluateId: String?): Observable<BaseResponse?>?

    /**
     * 获取余额
     */
    @GET("/app/listening/earnings/balance")
    fun myRevenue(@Query("uid") uid: String?): Observable<BalanceResponse?>?

    /**
     * 提现
     */
    @POST("/app/listening/pay/withdraw")
    fun withdraw(
        @Query("platform") platform: String?,
        @Query("amount") amount: String?
    ): Observable<BaseResponse?>?

    /**
     * 获取任务
     */
    @GET("/app/listening/task/list")
    fun getTaskList(@Query("uid") uid: Int): Observable<BaseNewResponse<GetTaskListResponse?>?>?

    /**
     * 获取奖励等级
     */
    @GET("/app/listening/task/rewardList")
    fun getTaskRewardList(@Query("uid") uid: Int): Observable<BaseNewResponse<GetTaskRewardListResponse?>?>?

    /**
     * 用户任务信息
     */
    @GET("/app/listening/task/userInfo")
    fun getTaskUserInfo(@Query("uid") uid: Int): Observable<BaseNewResponse<GetTaskUserInfoResponse?>?>?

    /**
     * 领取任务奖励
     */
    @POST("/app/listening/task/receive")
    fun receiverTaskRewardCoin(@Body request: RequestBody?): Observable<BaseNewResponse<String?>?>?

    /**
     * 完成任务
     */
    @POST("/app/listening/task/complete-task")
    fun completeTask(@Body request: RequestBody?): Observable<BaseNewResponse<String?>?>?

    /**
     * 获取系列考试
     */
    @GET("/app/listening/tier/query")
    fun getCurrentTier(): Observable<BaseNewResponse<GetCurrentTierResponse?>?>?

    /**
     * 获取系列考试
     */
    @GET("/app/listening/tier/query/prev")
    fun getPrevUnitData(@Query("currStageId") currStageId: String?): Observable<BaseNewResponse<GetCurrentTierResponse?>?>?

    /**
     * 获取题目详情
     */
    @GET("/app/listening/tier/query/unit/{unitId}")
    fun getUnitByUnitId(@Path("unitId") unitId: String?): Observable<BaseNewResponse<List<GetUnitByUnitIdResponse?>?>?>?

    /**
     * 获取错题详情
     */
    @GET("/app/listening/tier/query/wrong/question/{plateId}")
    fun getWrongQuestion(@Path("plateId") plateId: String?): Observable<BaseNewResponse<List<GetUnitByUnitIdResponse?>?>?>?

    /**
     * 提交观看做题视频
     */
    @POST("/app/listening/answer/record/watch")
    fun recordWatch(@Body request: RequestBody?): Observable<BaseResponse>

    /**
     * 提交考试结果
     */
    @POST("/app/listening/answer/record/commit")
    fun commitAnswerRecord(@Body request: RequestBody?): Observable<BaseResponse>

    /**
     * 做题评价
     */
    @POST("/app/listening/answer/record/review")
    fun answerListeningReview(@Body request: RequestBody?): Observable<BaseNewResponse<String>>

    /**
     * 获取随机提示
     */
    @GET("/app/listening/tip/random")
    fun getRandomLoadingTip(): Observable<BaseNewResponse<RandomLoadingTipResponse?>?>?

    /**
     * 查询活动
     */
    @GET("/app/listening/activity/query")
    fun queryListeningActivity(): Observable<BaseNewResponse<List<QueryListeningActivityResponse?>?>?>?

    /**
     * 历史活动列表
     */
    @GET("/app/register/activity/history")
    fun getActivityHistory(): Observable<BaseNewResponse<List<GetActivityListResponse?>?>?>?

    /**
     * 我的活动详情
     */
    @GET("/app/register/activityInfo/{activityId}")
    fun getActivityInfo(@Path("activityId") activityId: Int): Observable<GetActivityInfoResponse>?

    /**
     * 活动进行中
     */
    @GET("/app/register/activity/ongoing")
    fun getActivityOnGoing(): Observable<BaseNewResponse<List<GetActivityOnGoingResponse?>?>?>?

    /**
     * 取消活动报名
     */
    @DELETE("/app/register/delete/{activityRegistrationId}")
    fun unRegisterActivity(@Path("activityRegistrationId") activityRegistrationId: Int): Observable<BaseResponse?>?

    /**
     * 开启水晶宝箱
     */
    @POST("/app/listening/crystalLog/openCrystalBox")
    fun openCrystalBox(@Body request: RequestBody?): Observable<BaseResponse>

    /**
     * 签到
     */
    @POST("/app/listening/checkin/do")
    fun checkInDo(@Query("userId") userId: Int): Observable<BaseNewResponse<CheckinDoResponse?>?>?

    /**
     * 签到信息
     */
    @POST("/app/listening/checkin/stats")
    fun getCheckInStatus(@Body request: RequestBody?): Observable<BaseNewResponse<GetCheckInStatusResponse?>?>?

    /**
     * 签到记录
     */
    @GET("/app/listening/checkin/weeklyStats")
    fun getCheckInWeeklyStats(@Query("uid") uid: Int): Observable<BaseNewResponse<GetCheckInWeeklyStatsResponse?>?>?

    /**
     * 领取 亮晶晶
     */
    @POST("/app/listening/task/collectCoins")
    fun collectionCoins(@Body request: RequestBody?): Observable<BaseNewResponse<String?>?>?

    /**
     * 获取听力图详情
     */
    @GET("/api/hearing/audiogram/getAudiogramInfoByAudiogramId/{audiogramId}")
    fun getAudiogramInfoByAudiogramId(@Path("audiogramId") audiogramId: String?): Observable<BaseNewResponse<GetHearingSyncListResponse?>?>?

    /**
     * 获取听力图列表
     */
    @GET("/api/hearing/audiogram/getAudiogramListByUserId/{userId}")
    fun getAudiogramListByUserId(@Path("userId") userId: String): Observable<BaseNewResponse<List<GetAudiogramListByUserIdResponse>>>

    /**
     * 删除听力图档案
     */
    @DELETE("/api/user/audiogram/deleteArchiveByAudiogramId/{id}")
    fun deleteArchiveByAudiogramId(@Path("id") id: String): Observable<BaseResponse>

    /**
     * 保存听力图
     */
    @POST("/api/hearing/audiogram/saveAudiogram")
    fun saveAudiogram(@Body request: SaveAudiogramRequest): Observable<BaseResponse>

    /**
     * 提交评估
     */
    @POST("/api/hearing/valuation")
    fun addValuation(@Body request: AddValuationRequest): Observable<BaseSimpleResponse>

    /**
     * 获取记录日期
     */
    @GET("/api/hearing/record/getRecordDateByUid/{uid}")
    fun getRecordDateByUid(@Path("uid") uid: String): Observable<BaseNewResponse<List<String>>>

    /**
     * 获取记录列表
     */
    @POST("/api/hearing/record/list")
    fun getHearingRecordList(@Body request: RequestBody?): Observable<BaseNewResponse<List<GetHearingRecordListResponse>>>

    /**
     * 获取记录详情
     */
    @GET("/api/hearing/record/{translationRecordId}")
    fun getHearingRecord(@Path("translationRecordId") translationRecordId: String?): Observable<BaseNewResponse<GetHearingRecordListResponse>>

    /**
     * 删除记录
     */
    @DELETE("/api/hearing/record/{translationRecordId}")
    fun removeHearingRecord(@Path("translationRecordId") translationRecordId: String?): Observable<BaseResponse>

    /**
     * 修改记录名称
     */
    @PUT("/api/hearing/record")
    fun updateHearingRecorsName(@Body param: RequestBody?): Observable<BaseResponse>

    /**
     * 保存对比列表
     */
    @POST("/api/product/compare/list/save")
    fun saveCompareList(@Body request: List<SaveCompareList>): Observable<BaseResponse>

    /**
     * 获取对比列表
     */
    @GET("/api/product/compare/list/{userId}")
    fun getCompareList(@Path("userId") userId: String): Observable<BaseNewResponse<List<Product>>>

    /**
     * 清除对比列表
     */
    @HTTP(method = "DELETE", hasBody = true, path = "/api/product/compare/list/remove")
    fun removeCompareList(@Body request: List<String>): Observable<BaseResponse>

    /**
     * 保存对比记录
     */
    @POST("/api/product/compare/record/save")
    fun saveCompareRecord(@Body request: List<SaveCompareList>): Observable<BaseNewResponse<SaveCompareRecordResponse>>

    /**
     * 获取对比记录
     */
    @GET("/api/product/compare/record/list/{id}")
    fun getCompareRecordList(
        @Path("id") id: String,
        @Query("hearingArchivesId") hearingArchivesId: String? = null
    ): Observable<BaseNewResponse<List<GetCompareRecordListResponse>>>

    /**
     * 清除对比记录
     */
    @HTTP(method = "DELETE", hasBody = true, path = "/api/product/compare/record/removeCompareRecord")
    fun removeCompareRecord(@Body request: List<String>): Observable<BaseResponse>

    /**
     * 反馈列表
     */
    @GET("/api/user/feedback/getListByUserId/{uid}")
    fun getFeedList(@Path("uid") uid: String): Observable<FeedbackListResponse>

    /**
     * 意见反馈
     */
    @POST("/api/user/feedback")
    fun submitFeedBack(@Body param: RequestBody?): Observable<BaseResponse?>?

    @GET("/api/hearing/sync/getInitialValuationId/{initialValuationId}")
    fun syncGetInitialValuationId(@Path("initialValuationId") initialValuationId: String?): Observable<BaseResponse>

    /**
     * 最近浏览记录删除
     */
    @HTTP(method = "DELETE", hasBody = true, path = "/api/product/spuvisithistory/removeVisitRecord")
    fun removeVisitRecord(@Body list: List<String?>?): Observable<BaseResponse?>?

    /**
     * 收藏商品
     */
    @POST("/app/store/evaluate/addCollection")
    fun addProductCollection(@Body request: CancleProductCollection): Observable<BaseResponse?>?

    /**
     * 取消收藏商品
     */
    @POST("/app/store/evaluate/cancelCollection")
    fun cancleProductCollection(@Body request: CancleProductCollection): Observable<BaseResponse?>?

    /**
     * 获取对比记录详情
     */
    @GET("/api/product/compare/record/getSpuCompareDeatil/{id}")
    fun getSpuCompareDeatil(@Path("id") id: String): Observable<BaseNewResponse<List<GetSpuCompareDeatilDetail>>>

    /**
     * 对比记录更新
     */
    @PUT("/api/product/compare/record/update")
    fun updateCompareRecord(@Body param: UpdateCompareRecordRequest?): Observable<BaseNewResponse<List<GetSpuCompareDeatilDetail?>?>?>?

    /**
     * 获取商品详情
     */
    @GET("/api/product/brand/getSpuDetail")
    fun getSpuDetail(
        @Query("userId") userId: String,
        @Query("spuId") spuId: Long,
        @Query("modelId") modelId: Int,
    ): Observable<BaseNewResponse<GetSpuDetailResponse>>

    /**
     * 互相关注列表
     */
    @GET("/app/user/follow/each/other/list")
    fun getEachOtherList(): Observable<BaseResultResponse<List<GetEachOtherListResponse?>?>?>?

    /**
     * 获取验配师详情
     */
    @GET("/api/fitTechnician/{id}")
    fun getFitTechnicianDetail(@Path("id") id: Long?): Observable<GetFitTechnicianDetailResponse?>?

    /**
     * 商品推荐详情
     */
    @POST("/api/spuRecommend/detail")
    fun getSpuRecommend(@Body params: GetSpuRecommendRequest): Observable<BaseNewResponse<List<GetSpuRecommendResponse>>>

    /**
     * 商品推荐移除
     */
    @HTTP(method = "DELETE", hasBody = true, path = "/api/spuRecommend/removeByIds")
    fun removeSpuRecommendByIds(@Body params: List<String>): Observable<BaseResponse>

    /**
     * 获取推荐信息
     */
    @POST("/api/spuRecommend/getRecommendInfo")
    fun getRecommendInfo(@Body params: GetRecommendInfoRequest): Observable<BaseNewResponse<List<GetRecommendInfoResponse>>>

    /**
     * 取消收藏商品
     */
    @POST("/api/product/spuCollect/cancelCollect/{uid}")
    fun cancelCollect(@Path("uid") uid: String, @Body spuIdArray: List<String>): Observable<BaseResponse?>?

    /**
     * 保存收藏
     */
    @POST("/api/product/spuCollect/saveCollect")
    fun saveCollect(@Body request: SaveCollectRequest): Observable<BaseResponse?>?

    /**
     * 商品收藏列表
     */
    @GET("/api/product/spuCollect/{uid}/getSpuCollections")
    fun getSpuCollections(@Path("uid") uid: String): Observable<BaseNewResponse<GetSpuCollectionsResponse>>

    /**
     * 取消收藏商品
     */
    @POST("/api/product/spuCollect/cancelCollect/{uid}")
    fun cancelSpuCollect(@Path("uid") uid: String, @Body spuIdArray: RequestBody): Observable<BaseResponse?>?

    /**
     * 编辑项目
     */
    @PUT("/api/store/certificate/editProject")
    fun editProject(@Body certification2: Certification2): Observable<BaseResponse>

    /**
     * 保存项目
     */
    @POST("/api/store/certificate/saveProject")
    fun saveProject(@Body request: SaveProjectRequest): Observable<BaseResponse>

    /**
     * 添加听力记录
     */
    @POST("/api/hearing/record")
    fun addHearingRecord(@Body request: RequestBody?): Observable<BaseResponse>

    /**
     * 发帖
     */
    @POST("/app/post/addPost")
    fun addPost(@Body request: AddPostRequest?): Observable<BaseResponse>

    /**
     * 发帖
     */
    @POST("/app/v2/post/addPost")
    fun addPost(@Body request: SaveDraftsRequest?): Observable<BaseResponse>

    /**
     * 提交问卷
     */
    @POST("/api/hearing/questionnaire")
    fun addQuestionnaire(@Body request: AddQuestionnaireRequest?): Observable<BaseResponse>

    /**
     * 绑定Apple ID
     */
    @POST("/app/my/bindAppleId")
    fun bindApple(@Body request: RequestBody?): Observable<BaseResponse>

    /**
     * 删除验配师
     */
    @POST("/api/fitTechnician/delete")
    fun deleteFitTechnician(@Body request: List<Long>): Observable<BaseResponse>

    /**
     * 编辑用户信息
     */
    @POST("/app/user/userInfoEdit")
    fun editUserInfo(@Body request: RequestBody?): Observable<BaseResponse>

    /**
     * 验证码找回密码
     */
    @POST("/app/my/update/password/captcha")
    fun findPass(@Body requestBody: RequestBody?): Observable<BaseResponse>

    /**
     * 活动详情
     */
    @POST("/app/register/v2/activity/info")
    fun getActivityInfoV2(@Body request: GetActivityInfoV2Request?): Observable<GetActivityInfoResponse>

    /**
     * 活动状态列表
     */
    @POST("/app/register/v2/activity/status/list")
    fun getActivityStatusList(@Body request: SaveDraftsRequest?): Observable<BaseNewResponse<List<GetActivityStatusListResponse>>>

    /**
     * 即将开始的活动
     */
    @GET("/app/register/activity/upcoming")
    fun getActivityUncoming(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Observable<BaseNewResponse<GetActivityUncomingResponse>>

    /**
     * 用户评价列表
     */
    @GET("/app/v2/evaluate/getEvaluateListByUserId/{userId}")
    fun getEvaluationList(
        @Path("userId") userId: String?,
        @Query("page") page: Int
    ): Observable<EvaluationResponse>

    /**
     * 获取好友列表
     */
    @GET("/app/friend/list")
    fun getFriendList(): Observable<BaseNewResponse<List<GetFriendListResponse>>>

    /**
     * 获取金币
     */
    @GET("/app/listening/coin/{uid}")
    fun getListeningCoin(@Path("uid") uid: Int): Observable<BaseNewResponse<GetListeningCoinResponse>>

    /**
     * 消息数量
     */
    @POST("/app/message/num")
    fun getMessageNum(): Observable<BaseResultResponse<GetMessageNumResponse>>

    /**
     * 商品相关帖子
     */
    @GET("/app/post/getSpuPostListByType")
    fun getSpuPostListByType(
        @Query("spuId") spuId: Int,
        @Query("page") page: Int,
        @Query("seniorPeopleSay") type: Int
    ): Observable<BaseResultResponse<HotPostListResponse>>

    /**
     * 分页获取门店
     */
    @POST("/api/store/getStoreListByPage")
    fun getStoreByPage(@Body request: RequestBody?): Observable<BaseNewResponse<StoreByPageResponse>>

    /**
     * 门店聊天消息
     */
    @GET("/app/chat/getStoreChatMessage")
    fun getStoreChatMessage(@QueryMap params: @JvmSuppressWildcards Map<String, Int>?): Observable<BaseNewResponse<SendMessageResponse>>

    /**
     * 全部消息设为已读
     */
    @GET("/app/message/readAllWatchInfo")
    fun readAllWatchInfo(): Observable<BaseResponse>

    /**
     * 看广告恢复能量
     */
    @POST("/app/listening/energy/recover/ad")
    fun recoverAd(@Query("userId") userId: Int): Observable<BaseNewResponse<String>>

    /**
     * 活动报名
     */
    @POST("/app/register/v2/save")
    fun registerActivity(@Body request: RegisterActivityRequest?): Observable<BaseResponse>

    /**
     * 保存或更新验配师
     */
    @POST("/api/fitTechnician/saveOrUpdate")
    fun saveOrUpdateFitTechnician(@Body request: TechnicianRequest?): Observable<BaseResponse>

    /**
     * Requests the static page /activityDetail/index.html with the activity id as the only query
     * string. For example, id "42" gives /activityDetail/index.html?id=42. Unlike the /api and
     * /app methods above, this path names an HTML file. The declared BaseResponse only tells the
     * converter which model to read the body into, whatever the server sends. A null id is dropped
     * from the URL by Retrofit, so the request then goes to the bare page with no query string at
     * all.
     */
    @GET("/activityDetail/index.html")
    fun shareActivityDetail(@Query("id") id: String?): Observable<BaseResponse>

    /**
     * Fetches /articleDetail/index.html?id=<id>, with the same one-parameter shape as the other
     * share methods. The leading slash makes it resolve from the host root, like every other path
     * here. Retrofit URL-encodes the id, so a value containing a space or an ampersand cannot add
     * an extra query parameter. For example, "a b" is sent as a%20b.
     */
    @GET("/articleDetail/index.html")
    fun shareArticleDetail(@Query("id") id: String?): Observable<BaseResponse>

    /**
     * Builds /discussDetail/index.html?id=<id>. The discussion screens read their data through
     * getDisscussDetail at /app/discuss/detail, which also uses a query named id, so the same id
     * string can be passed to both. This method only differs in path and in parsing the body as
     * BaseResponse.
     */
    @GET("/discussDetail/index.html")
    fun shareDiscussDetail(@Query("id") id: String?): Observable<BaseResponse>

    /**
     * Requests /hearingFile/index.html with the id as a query value. The parameter is a String, so
     * a numeric id held as Int or Long must be turned into text with toString before the call.
     * Retrofit sends the String as is, apart from URL encoding. As with the other share methods, a
     * null id leaves the query string empty.
     */
    @GET("/hearingFile/index.html")
    fun shareHearingFile(@Query("id") id: String?): Observable<BaseResponse>

    /**
     * Requests /personHome/index.html?id=<id>. The query key is the plain name id, although the
     * user endpoints above send the same kind of value as uid or userId. A caller moving an id
     * from those calls to this one must still pass it through this parameter. The method does not
     * rename any keys.
     */
    @GET("/personHome/index.html")
    fun sharePersonHome(@Query("id") id: String?): Observable<BaseResponse>

    /**
     * The only share method with two query values. postType is a non-null Int, so Retrofit always
     * sends it. id is nullable and is omitted when null. The values are appended in parameter
     * order: id "12" with postType 1 gives /postDetail/index.html?id=12&postType=1. A null id
     * gives /postDetail/index.html?postType=1.
     */
    @GET("/postDetail/index.html")
    fun sharePostDetail(
        @Query("id") id: String?,
        @Query("postType") postType: Int
    ): Observable<BaseResponse>

    /**
     * Requests /productDetail/index.html with a single id query. By contrast, getSpuDetail needs
     * userId, a Long spuId and an Int modelId. That means a caller holding only the spu number
     * must convert it to a String here, and no model or user is sent. For example, spuId 305
     * becomes id=305.
     */
    @GET("/productDetail/index.html")
    fun shareProductDetail(@Query("id") id: String?): Observable<BaseResponse>

    @GET("/storeHome/index.html")
    fun shareStoreHome(@Query("id") id: String?): Observable<BaseResponse>

    /**
     * Breaks the naming used by the other share methods. The file is soulSaying.html under
     * /xinlingwuyu/, not index.html under a page-named folder. Any change to these paths must keep
     * this exact spelling, because Retrofit sends the path text unchanged. The id is a nullable
     * query value, as in the other share methods.
     */
    @GET("/xinlingwuyu/soulSaying.html")
    fun shareXinlingwuyu(@Query("id") id: String?): Observable<BaseResponse>

    /**
     * 上传音频
     */
    @Multipart
    @POST("/app/common/uploadAudio")
    fun uploadAudio(@Part file: MultipartBody.Part?): Observable<BaseResponse>

    /**
     * 上传图片
     */
    @Multipart
    @POST("/app/common/upload")
    fun uploadImage(@Part file: MultipartBody.Part?): Observable<BaseResponse>
}
