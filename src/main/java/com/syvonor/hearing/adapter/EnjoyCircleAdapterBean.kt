package com.syvonor.hearing.adapter

// 列表项公共类型接口
interface EnjoyCircleAdapterBean
