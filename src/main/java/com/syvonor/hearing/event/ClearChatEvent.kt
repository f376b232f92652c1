package com.syvonor.hearing.event

// 删除所有与TA的聊天信息
class ClearChatEvent
