/*
 * Holds one AB test entry: its test id, filter id and the list of JSON config objects.
 */
package com.evnevo.abtest.bean

import com.google.gson.JsonObject as r_2

open class Infos(
    val abtest_id: Int,
    val cfgs: List<r_2>,
    val filter_id: Int
) {
    override fun toString(): String {
        return "Infos(abtest_id=$abtest_id, cfgs=$cfgs, filter_id=$filter_id)"
    }
}
