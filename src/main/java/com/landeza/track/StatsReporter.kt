/*
 * Maps numeric stat codes to fixed event names and sends them to TalkingDataGA, either as a bare
 * event or with one parameter. The two methods accept disjoint code sets, so a code must go
 * through the matching method.
 */
package com.landeza.track

import com.tendcloud.tenddata.TalkingDataGA

object StatsReporter{
    @JvmField val instance = this

    fun reportStatEvent(code: Int){
        // Codes 15, 16 and 17 are absent here and only have names in reportStatEventWithData.
        var eventName = when(code){
            1 -> "新车广告点击次数"
            2 -> "投资视频任务点击次数"
            0 -> "新车奖励弹出次数"
            3 -> "热气球现金弹出次数"
            4 -> "热气球现金点击次数"
            5 -> "运钞车现金弹出次数"
            6 -> "运钞车现金点击次数"
            7 -> "神秘宝箱现金弹出次数"
            8 -> "神秘宝箱现金领取次数"
            9 -> "宝箱奖励弹出次数"
            10 -> "宝箱奖励视频点击次数"
            11 -> "签到任务领取次数"
            12 -> "签到任务广告领取次数"
            13 -> "在线奖励领取次数"
            14 -> "在线奖励广告领取次数"

            18 -> "玩家提现次数"
            19 -> "新车成就奖励领取"
            20 -> "新车成就奖励广告领取"
            22 -> "主界面看广告获得金币"
            23 -> "双倍离线看广告获得金币"
            26 -> "完成引导"

            28 -> "视频现金"
            33 -> "点击新人福利"
            32 -> "点击推广"
            34 -> "点击转盘界面"
            36 -> "新人红包领取"
            38 -> "抽奖转盘广告"

            37 -> "加速广告"

            500 -> "展示视频广告统计"
            501 -> "展示开屏广告统计"
            502 -> "展示插屏广告统计"
            508 -> "展示信息流广告统计"
            504 -> "一元提现成功"
            505 -> "五元提现成功"
            507 -> "成功发送提现申请"
            else -> ""
        }
        // An unknown code still sends an event, with the empty name.
        TalkingDataGA.onEvent(eventName)
    }

    fun reportStatEventWithData(code: Int, data: String){
        var eventName = when(code){
            15 -> "玩家最高等级统计"
            16 -> "玩家最高新车等级统计"
            17 -> "现金总产出"
            else -> ""
        }
        var params = HashMap<String,Any>()
        // The parameter key is the event name itself; for code 17 both the event and its key are
        // the same string, and the value is data.
        params.put(eventName,data)
        TalkingDataGA.onEvent(eventName,params)
    }
}
