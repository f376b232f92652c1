package com.syvonor.hearing.event

// 关闭每次开启的 HearGroupFriendActivity
class CloseHearGroupFriendActivityEvent
