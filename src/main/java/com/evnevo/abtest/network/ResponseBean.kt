package com.evnevo.abtest.network

import com.google.gson.JsonObject

/**
 * The A/B server's answer; datas holds the infos objects ("infos" or "infos_<sid>").
 */
class ResponseBean(
    var success: Boolean = false,
    var datas: JsonObject? = null,
    var message: String? = null,
    var status: Int = 0
) {
    override fun toString(): String {
        return "ResponseBean(success=$success, datas=$datas, message=$message, status=$status)"
    }
}
