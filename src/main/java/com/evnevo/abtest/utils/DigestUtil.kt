package com.evnevo.abtest.utils

import java.security.MessageDigest

object DigestUtil {
    fun base64SafeUrl(data: ByteArray): String {
        return String(java.util.Base64.getEncoder().encode(data)).replace('+', '-').replace('/', '_').replace("=", "")
    }
    fun md5(str : String): String{
        val md = MessageDigest.getInstance("")
        val result :ByteArray  = md.digest(str.toByteArray())
        println("result${result.size}")
        return toHex(result)
    }
    fun sha1(str: String):String{
        val md = MessageDigest.getInstance("SHA-1")
        val result = md.digest(str.toByteArray())
        return toHex(result)
    }
    fun sha256(str: String):String{
        return toHex(sha256bytes(str))
    }

    fun sha256bytes(str:String):ByteArray
    {
        val md  = MessageDigest.getInstance("SHA-256")
        return md.digest(str.toByteArray())
    }

    fun toHex(byteArray: ByteArray):String{
        // new一个字符串缓冲区，这里使用StringBuilder效率高些
        val buf=StringBuilder()
        // 循环 对 二级制字节数组 做逻辑与 0xff 并存入 无符号整型类型 k 中
        // (与上 0xff 的目的是：</位与>在与的时候会转换成int类型做与的运算，在转换成int类型的时候，忽略高位的符号扩展，留下有用的数据。在这里就是二级制字节数组最小的有用数值即最小的有用字节数 是0-255而上面的代码提到要转换为2位十六进制数，0-255刚好是2位 即一个字节。)
        for( b in byteArray) {
            var k:Int =  b.toInt() and 0xff
            // 如果 k 小于16 说明该数 可用一位十六进制数 表示
            if(k<16){
                // 向字符串缓冲区 添加一个 0
                buf.append("0")
                // 将无符号整型数 k 转换 为 无符号整型 数的 十六进制 字符串 形式
                // 并存入到 buf 字符串缓存区中
                buf.append(Integer.toHexString(k))
            }else{

                // 如果 k>=16 说明该数 需用两位 十六进制数 表示 则直接将  k 转换 为 无符号整型 数的 十六进制 字符串 形式
                buf.append(Integer.toHexString(k))
            }
        }
        // 将 buf 中的字符串返回
        return buf.toString()
    }
}
