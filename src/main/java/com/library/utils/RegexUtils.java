/*
 * Checks whole strings against regular expressions; null input always gives false.
 */
package com.library.utils;

import java.util.regex.Pattern;

/**
 * 正则校验工具类
 */
public class RegexUtils {

    /**
     * 整串匹配
     */
    public static boolean match(String regex, String str) {
        return str != null && Pattern.matches(regex, str);
    }

    /**
     * 手机号：1 开头、第二位 3-9 的 11 位数字
     */
    public static boolean isPhoneNo(String phone) {
        // Eleven digits: 1, then a digit from 3 to 9, then nine more.
        return match("^1[3-9]\\d{9}$", phone);
    }

    /**
     * 车牌号：省份简称 + 字母 + 5 位字母或数字
     */
    public static boolean isCarNo(String carNo) {
        // Seven characters: one CJK ideograph, one letter, then five letters or digits.
        return match("^[\u4e00-\u9fa5][A-Za-z][A-Za-z0-9]{5}$", carNo);
    }

    /**
     * 纯数字
     */
    public static boolean isNumStr(String str) {
        // The + needs at least one digit, so "" fails.
        return match("^\\d+$", str);
    }
}
