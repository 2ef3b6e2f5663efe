/*
 * Four pairs of logging methods, d, e, i and w, each taking either a message alone or a tag and a
 * message; the tagged forms build the tag with a "BPEA_" prefix in a local StringBuilder.
 */
package com.bytedance.bpea.basics

object BPEALogUtil {

    private const val TAG = "BPEA"

    fun d(msg: String) {
    }

    fun e(msg: String) {
    }

    fun i(msg: String) {
    }

    fun w(msg: String) {
    }

    fun d(tag: String, msg: String) {
        val stb = StringBuilder()
        stb.append("BPEA_").append(tag)
    }

    fun e(tag: String, msg: String) {
        val stb = StringBuilder()
        stb.append("BPEA_").append(tag)
    }

    fun i(tag: String, msg: String) {
        val stb = StringBuilder()
        stb.append("BPEA_").append(tag)
    }

    fun w(tag: String, msg: String) {
        val stb = StringBuilder()
        stb.append("BPEA_").append(tag)
    }

}
