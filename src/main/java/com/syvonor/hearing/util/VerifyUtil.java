/*
 * Checks phone text against the regex rule of 1, then 3 to 9, then nine digits; null or any length
 * other than 11 returns false before the pattern is compiled.
 */
package com.syvonor.hearing.util;

import java.util.regex.Pattern;

/**
 * 类描述: 验证类
 */
public class VerifyUtil {

    /**
     * 验证中国的手机号码
     */
    public static boolean isValidChinesePhone(CharSequence phone) {
        //手机号填写规则正则表达式（11位数字：第一位为1（必须），第二位为3-9之间的数字（必须），后9位为任意数字（必须））
        String regex = "^1[3-9]\\d{9}$";

        if (phone == null) {
            return false;
        }

        int length = phone.length();
        if (length != 11) {
            return false;
        }

        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(phone).matches();
    }
}
