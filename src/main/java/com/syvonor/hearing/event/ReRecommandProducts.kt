package com.syvonor.hearing.event

/**
 * 重新请求购物列表数据（用于在购物车删除商品之后）
 */
class ReRecommandProducts
