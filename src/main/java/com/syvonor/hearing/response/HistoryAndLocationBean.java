package com.syvonor.hearing.response;

import java.io.Serializable;

/**
 * 搜索历史 / 地点：名称、"经度,纬度" 形式的 center、类型与地址。Serializable, because a picked place is
 * returned to the caller as an intent extra.
 */
public class HistoryAndLocationBean implements Serializable {
    public String name;
    public String center;
    public String typeDes;
    public String address;
}
