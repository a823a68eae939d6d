/*
 * Hashes a string with MD5 and returns the 32-character lowercase hex digest, or an empty string
 * if MD5 is unavailable.
 */
package com.daldenor.voice.chat.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * 功能描述：md5加密
     */
    public static String md5Password(String pass) {
        try {
// 得到一个信息摘要器
            MessageDigest instance = MessageDigest.getInstance("md5");
            // getBytes() uses the platform default charset, so non-ASCII input can hash
            // differently on devices with other defaults; a null pass throws NullPointerException.
            byte[] digest = instance.digest(pass.getBytes());// 把密码使用md5算法得到一个md5的散列
// 把获得的密码转换成16进制的密码字符串
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : digest) {
// 得到b的一个整数形式
                int i = b & 0xff;
// 把这个i转换成一个16进制的字符串
                String toHexString = Integer.toHexString(i);
// 判断是否小于两位,发现是一位的时候要将前面补0.
                if (toHexString.length() == 1) {
                    // Pads single-digit values, e.g. 10 gives "a" then "0a", so each byte is
                    // exactly two characters.
                    stringBuffer.append("0");
                }
                stringBuffer.append(toHexString);
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}
