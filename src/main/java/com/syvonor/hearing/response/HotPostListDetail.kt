package com.syvonor.hearing.response

// 定义一个名为HotPostListDetail的数据类
data class HotPostListDetail(

    // 定义一个名为address的字符串属性
    val address: String? = null,

    // 定义一个名为author的字符串属性
    val author: String? = null,

    // 定义一个名为brief的字符串属性
    val brief: String? = null,

    // 定义一个名为commentCount的可变整数属性
    var commentCount: Int? = null,

    // 定义一个名为content的可变字符串属性，用于存储帖子的正文内容
    var content: String? = null,

    // 定义一个名为createTime的字符串属性，用于存储帖子的创建时间
    val createTime: String? = null,

    // 定义一个名为cut的整数类型属性
    val cut: Int? = null,

    // 定义一个名为discussId的整数类型属性，用于存储讨论的ID
    val discussId: Int? = null,

    // 定义一个名为discussList的DiscussData类型的列表属性，用于存储讨论数据，初始值为null
    val discussList: List<DiscussData>? = null,

    // 定义一个名为discussTitle的字符串类型属性，用于存储讨论的标题
    val discussTitle: String? = null,

    // 定义一个名为id的整数类型属性，用于存储帖子的ID
    val id: Int? = null,

    // 定义一个名为isAuthor的布尔类型属性，用于判断是否为作者
    val isAuthor: Boolean? = null,

    // 表示是否已关注，初始值为null
    val isFollow: Boolean? = null,

    // 表示帖子是否是私密的，初始值为null
    val isPrivate: Int? = null,

    // 表示帖子被收藏的次数，初始值为null，可变属性
    var collectionCount: Int? = null,

    // 表示当前用户是否已收藏该帖子，初始值为null，可变属性
    var isCollection: Boolean? = null,

    // 表示当前用户是否已点赞该帖子，初始值为null，可变属性
    var isThumb: Boolean? = null,

    // 表示帖子被收藏的次数，初始值为null，可变属性
    var storeUpCount: Int? = null,

    // 定义一个名为latitude的Double类型属性，用于存储纬度，初始值为null
    val latitude: Double? = null,

    // 定义一个名为longitude的Double类型属性，用于存储经度，初始值为null
    val longitude: Double? = null,

    // 定义一个名为`media`的属性，表示媒体资源列表，可以为空
    var media: List<String>? = null,

    // 表示帖子是否置顶，初始值为null
    val postTop: Int? = null,

    // 表示帖子的链接地址，初始值为null
    val postUrl: String? = null,

    // 表示帖子的阅读次数，初始值为null
    val readCount: Int? = null,

    // 声明一个可选的整数类型变量seniorPeopleSay，默认为null
    val seniorPeopleSay: Int? = null,

    // 声明一个可选的字符串类型变量spuId，默认为null
    val spuId: String? = null,

    // 定义一个名为status的整数属性，默认值为null
    val status: Int? = null,

    // 定义一个名为title的字符串属性，默认值为null
    val title: String? = null,

    // 定义一个名为topicId的整数属性，默认值为null
    val topicId: Int? = null,

    // 定义一个名为topicName的字符串属性，默认值为null
    val topicName: String? = null,

    // 定义一个名为type的整数属性，默认值为null
    val type: Int? = null,

    // 定义一个名为uid的整数属性，默认值为null
    val uid: Int? = null,

    // 定义一个名为userInfo的UserInfo对象属性，默认值为null
    val userInfo: UserInfo? = null,

    // 定义一个名为voteId的可选的整型变量
    val voteId: Int? = null,

    // 定义一个名为voteInfo的可选的VoteInfoBean类型变量
    val voteInfo: VoteInfoBean? = null,

    // 定义一个名为spuStatus的可选的Int类型变量
    val spuStatus: Int? = null,

    // 定义一个布尔类型变量isExpanded，默认值为false
    var isExpanded: Boolean = false,

    // 定义一个可为null的布尔类型变量isOverMaxLines
    var isOverMaxLines: Boolean? = null,

    // 定义一个可为null的字符串变量collapsedText
    var collapsedText: String? = null,

    // 定义一个可为null的列表变量mediaData，默认为空列表
    var mediaData: List<ImageGlideBean>? = emptyList(),

    // 定义一个可为null的布尔类型变量isReadyPlayLoveAnim，用于判断是否准备好播放“喜爱”动画
    var isReadyPlayLoveAnim: Boolean? = null,

    // 定义一个可为null的布尔类型变量isReadyPlayCollectAnim，用于判断是否准备好播放“收藏”动画
    var isReadyPlayCollectAnim: Boolean? = null,

    // 声明一个名为 showPictureType 的变量，类型为整数，初始值为 0
    var showPictureType: Int = 0

)
