/*
 * Holds a response envelope and converts its FiterateDetail items into other shapes.
 * toSpuInfoVosBean and convertFiterateDetailsToDataBean both replace null ids, names and numbers
 * with 0, "", 0.0 or false, and copy the five Any? fields unchanged. The list converter repeats
 * that mapping inline for each element instead of calling the extension, so the two mappings must
 * be changed together. toProduct instead keeps nulls, widens ids to Long and fills its display
 * fields with fixed values. No function keeps state; each call builds new objects.
 */
package com.syvonor.hearing.response

/**
 * data has the List<FiterateDetail>? type that convertFiterateDetailsToDataBean accepts, so it can
 * be passed in directly; no function here reads code or msg.
 */
data class FiterateResponse (
    val msg: String? = null,
    val code: Int? = null,
    val data: List<FiterateDetail>? = null
)

// =================================================================================
// 类型转换：FiterateDetail -> SpuInfoVosBean
// =================================================================================
/**
 * 将单个 FiterateDetail 对象转换为 SpuInfoVosBean 对象。
 */
fun FiterateDetail.toSpuInfoVosBean(): SearchResponse.DataBean.SpuInfoVosBean {
    /**
     * Each call builds a new bean. The this@toSpuInfoVosBean qualifier is needed because inside
     * apply a plain name resolves to the bean's own property first.
     */
    return SearchResponse.DataBean.SpuInfoVosBean().apply {
        id = this@toSpuInfoVosBean.id ?: 0
        spuName = this@toSpuInfoVosBean.spuName ?: ""
        spuDescription = this@toSpuInfoVosBean.spuDescription ?: ""
        catalogId = this@toSpuInfoVosBean.catalogId ?: 0
        catalogName = this@toSpuInfoVosBean.catalogName ?: ""
        brandId = this@toSpuInfoVosBean.brandId ?: 0

        // These Any? values are copied as they are, so they stay null when the source is null and
        // keep whatever runtime type the source held.
        this.thresholds = this@toSpuInfoVosBean.thresholds
        this.chargeStyle = this@toSpuInfoVosBean.chargeStyle
        this.wiredModel = this@toSpuInfoVosBean.wiredModel
        this.hasNoiseReduction = this@toSpuInfoVosBean.hasNoiseReduction
        this.priority = this@toSpuInfoVosBean.priority

        brandName = this@toSpuInfoVosBean.brandName ?: ""
        modelId = this@toSpuInfoVosBean.modelId ?: 0
        modelName = this@toSpuInfoVosBean.modelName ?: ""

        // 使用 .toDouble() 将 Int 类型转换为 Double 类型
        price = this@toSpuInfoVosBean.price?.toDouble() ?: 0.0

        seriesId = this@toSpuInfoVosBean.seriesId ?: 0
        seriesName = this@toSpuInfoVosBean.seriesName ?: ""
        levelId = this@toSpuInfoVosBean.levelId ?: 0
        levelName = this@toSpuInfoVosBean.levelName ?: ""
        imgUrl = this@toSpuInfoVosBean.imgUrl ?: ""

        // A missing weight becomes 0.0, so afterwards a real zero weight and an absent one cannot
        // be told apart.
        this.weight = this@toSpuInfoVosBean.weight ?: 0.0

        publishStatus = this@toSpuInfoVosBean.publishStatus ?: 0
        createTime = this@toSpuInfoVosBean.createTime ?: ""
        updateTime = this@toSpuInfoVosBean.updateTime ?: ""
        // A null tinnitus flag reads as false in the bean.
        tinnitus = this@toSpuInfoVosBean.tinnitus ?: false
    }
}
/**
 * 将 List<FiterateDetail> 转换为 SearchResponse.DataBean 对象。
 * @param fiterateDetails FiterateDetail 类型的列表。
 * @return 构建好的 DataBean 对象。
 */
fun convertFiterateDetailsToDataBean(fiterateDetails: List<FiterateDetail>?): SearchResponse.DataBean {
    // The bean is created before the check so that a null or empty input still returns a bean. In
    // that case spuInfoVos, articles, brands, stores and series keep whatever the DataBean
    // constructor gives them.
    val dataBean = SearchResponse.DataBean()

    // 检查输入列表是否为空或null
    if (fiterateDetails.isNullOrEmpty()) {
        return dataBean // 返回一个空的 DataBean
    }

    // 使用 map 函数将 List<FiterateDetail> 转换为 List<SpuInfoVosBean>
    val spuInfoVosBeanList = fiterateDetails.map { detail ->
        SearchResponse.DataBean.SpuInfoVosBean().apply {
            // 同样做空安全检查，并提供默认值
            this.id = detail.id ?: 0
            this.spuName = detail.spuName ?: ""
            this.spuDescription = detail.spuDescription ?: ""
            this.catalogId = detail.catalogId ?: 0
            this.catalogName = detail.catalogName ?: ""
            this.brandId = detail.brandId ?: 0
            this.thresholds = detail.thresholds
            this.chargeStyle = detail.chargeStyle
            this.wiredModel = detail.wiredModel
            this.hasNoiseReduction = detail.hasNoiseReduction
            this.priority = detail.priority
            this.brandName = detail.brandName ?: ""
            this.modelId = detail.modelId ?: 0
            this.modelName = detail.modelName ?: ""
            // The Int price is widened to Double: 1299 becomes 1299.0, and null becomes 0.0.
            this.price = detail.price?.toDouble() ?: 0.0
            this.seriesId = detail.seriesId ?: 0
            this.seriesName = detail.seriesName ?: ""
            this.levelId = detail.levelId ?: 0
            this.levelName = detail.levelName ?: ""
            this.imgUrl = detail.imgUrl ?: ""
            this.weight = detail.weight ?: 0.0
            this.publishStatus = detail.publishStatus ?: 0
            this.createTime = detail.createTime ?: ""
            this.updateTime = detail.updateTime ?: ""
            this.tinnitus = detail.tinnitus ?: false
        }
    }

    // 将转换后的列表设置给 dataBean 的 spuInfoVos 属性
    dataBean.spuInfoVos = spuInfoVosBeanList

    // 将其他列表属性初始化为空列表
    dataBean.articles = ArrayList()
    // These lists are set to new empty lists only when the input has at least one item. An empty
    // input therefore leaves them at the constructor's values instead.
    dataBean.brands = ArrayList()
    dataBean.stores = ArrayList()
    dataBean.series = ArrayList()

    return dataBean
}
/**
 * FiterateDetail 到 Product 的扩展函数，用于转换数据结构。
 *
 * 此函数使用 'this' 关键字来明确地访问 FiterateDetail 中的属性。
 */
fun FiterateDetail.toProduct(): Product {
    // 在函数体内，'this' 自动指向调用该函数的 FiterateDetail 实例。
    // 可以直接访问其属性，如 this.id。

    return Product(
        // Product.id
        id = this.id?.toLong(),

        // Product.spuId
        spuId = this.id?.toLong(),

        // Product.modelId
        modelId = this.modelId?.toLong(),

        // Product.spuName
        spuName = this.spuName,

        // Product.spuDefaultImg
        spuDefaultImg = this.imgUrl,

        // Product.price
        price = this.price,

        // Product.catalogName
        catalogName = this.catalogName,

        // Product.brandName
        brandName = this.brandName,

        // Product.seriesName
        seriesName = this.seriesName,

        // Product.levelName
        levelName = this.levelName,

        // Product.modelName
        modelName = this.modelName,

        // Product.visitTime (处理可能为 null 的 createTime，提供空字符串作为默认值)
        visitTime = this.createTime ?: this.updateTime ?: "",

        // Product.isSelect
        isSelect = false,

        // Product.isTitle
        isTitle = false,

        // Product.titleName
        titleName = null,

        // Product.num
        num = 0,

        // Product.allNumm
        allNumm = 0,

        // Product.isSelectDelete
        isSelectDelete = false,

        // Product.child
        child = null
    )
}
