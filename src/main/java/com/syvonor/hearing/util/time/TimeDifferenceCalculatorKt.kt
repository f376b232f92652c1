/*
 * Runs a console demo of TimeDifferenceCalculator: it prints formatted text for a same-day range
 * and a two-day range, prints the fields of the detailed info object, and then passes one
 * timestamp to handleTimeDiffResult, which prints either the day, hour, minute and second parts or
 * the error message.
 */
package com.syvonor.hearing.util.time

fun main() {
    // 同一天的活动
    println("同一天活动时间：")
    val sameDayTime = TimeDifferenceCalculator.formatActivityTime(
        "2025-08-25 10:00:00",
        "2025-08-25 18:30:00"
    )
    println(sameDayTime)
    println()

    // 不同天的活动
    println("不同天活动时间：")
    // The clock times match the first case, so the only difference between the two cases is the
    // end date, two days later.
    val differentDayTime = TimeDifferenceCalculator.formatActivityTime(
        "2025-08-25 10:00:00",
        "2025-08-27 18:30:00"
    )
    println(differentDayTime)
    println()

    // 获取详细的时间信息
    val info = TimeDifferenceCalculator.formatActivityTimeInfo("2025-08-25 10:00:00", "2025-08-25 18:30:00")
    println("详细时间信息：")
    println("是否同一天：${info.isSameDay}")
    println("显示文本：${info.displayText}")
    println("开始日期：${info.startDate}")
    println("开始星期：${info.startWeekDay}")
    println("开始时间：${info.startTime}")
    println()

    // 处理特定的时间
    handleTimeDiffResult("2025-08-25 00:00:00")
}

/**
 * 处理时间差计算结果并输出到控制台
 */
fun handleTimeDiffResult(timeStr: String) {
    // The when covers both the Success and the Error result, so each input prints exactly one
    // result line and then a blank line.
    println("计算与时间 $timeStr 的差值：")
    // 计算时间差
    when (val result = TimeDifferenceCalculator.calculateTimeDifference(timeStr)) {
        is TimeDifferenceCalculator.TimeDiffResult.Success -> {
            println("${result.days}天 ${result.hours}时 ${result.minutes}分 ${result.seconds}秒")
        }
        is TimeDifferenceCalculator.TimeDiffResult.Error -> {
            println("错误：${result.message}")
        }
    }
    println() // 空行分隔不同测试用例
}
