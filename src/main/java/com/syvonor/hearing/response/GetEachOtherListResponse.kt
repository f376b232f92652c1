package com.syvonor.hearing.response

import com.syvonor.hearing.adapter.HearGroupFriendTopAdapterBeanInterface

/**
 * 获取好友列表
 */
data class GetEachOtherListResponse(
    val allowCodeFind: Int = 0,// number 是否允许邀请码，找到我
    val allowIdFind: Int = 0,// number 是否允许ID找到我
    val allowMobileFind: Int = 0,// number 是否允许电话号码找到我
    val appleId: String? = null,// string apple_id
    val appleSub: String? = null,
    val avatar: String? = null,// string 头像
    val backgroundImage: String? = null,// string 背景
    val badge: Int = 0,// number 王者等级
    val badgeType: Int= 0,// number 用户徽章

    val birthday: String? = null,// string 出生日期
    val city: String? = null,//字符串 城市
    val clientId: String? = null,//clientid
    val continuousSignIn: Int = 0,//number 连续签到
    val createTime: String? = null,//日期
    val email: String? = null,//字符串邮箱
    val experienceValue: Int = 0,//经验值

    val gender: Int = 0,// number 性别
    val groupId: Int = 0,
    val idCardNumber:String? = null,// string 身份证号
    val identifyCode: String? = null,// string 邀请码
    val imei: String? = null,//设备ID
    val integral: Int = 0,// number 积分
    val intro: String? = null,// string 个人介绍
    val lastLoginIp: String? = null,// string  最后登录ip
    val level: Int = 0,// number 等级，虚拟等级
    val logoutReason: String? = null,//注销理由

    val mobile:String? = null,// string 电话号码
    val money: Int = 0,// number 余额
    val mpOpenid: String? = null,//   微信小程序id
    val musicalNote: Int = 0,//  音符
    val openid: String? = null,//   字符串 微信openid
    val osType: String? = null,//字符串 设备系统
    val password: String? = null,// string 密码
    val province: String? = null,// string 省份
    val qrcode: String? = null,// string 二维码图片地址
    val realName: String? = null,//真实姓名
    val realNameVerified: Int = 0,//是否已实名验证 number
    val signNum: Int = 0,//连续签到次数
    val status: Int = 0,//用户状态 number
    val tagStr: String? = null,// string  个性标签
    val type: Int = 0,//用户类型 number
    val uid: Int = 0,// number 唯一uid 主键
    val unionid: String? = null,//微信unionid
    val updateTime: String? = null,//更新时间日期
    val username: String? = null,// string 用户名
    val vip: Int = 0,//用户vip等级
    val vipExpireTime: String? = null,// string vip过期时间
    val wechatId: String? = null,// string 微信号

    override var isTitle: Boolean,
    override var commentId: String? = null,
): HearGroupFriendTopAdapterBeanInterface
