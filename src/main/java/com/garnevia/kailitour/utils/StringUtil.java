/*
 * Validates and formats user-entered text: mainland mobile and landline numbers, 18-digit identity
 * numbers with their checksum, e-mail addresses and Chinese characters. It also truncates text and
 * formats numbers to one decimal for display. Every check returns false for null instead of
 * throwing.
 */
package com.garnevia.kailitour.utils;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class StringUtil {

    /** 身份证前17位的加权因子 */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 加权和除以11的余数对应的校验码 */
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * 大陆手机号
     */
    public static boolean isMobile(String str) {
        // Pattern.matches needs the whole string to match: exactly eleven digits, starting with 1
        // and then 3 to 9. Spaces or a leading country code make it fail.
        return str != null && Pattern.matches("1[3-9]\\d{9}", str);
    }

    /**
     * 电话号码：手机号或带区号的座机号（如 0855-1234567）
     */
    public static boolean isPhoneNumber(String str) {
        // The landline form is 0, two or three area digits, an optional hyphen and seven or eight
        // digits, so both the hyphenated and the plain form pass.
        return isMobile(str) || (str != null && Pattern.matches("0\\d{2,3}-?\\d{7,8}", str));
    }

    /**
     * 18位身份证号，含出生日期和最后一位校验码
     */
    public static boolean isCard(String str) {
        // The regex screens only the shape and a plausible birth date: years 18xx to 20xx, months
        // 01-12, days 01-31. It does not check that the day exists in that month.
        if (str == null || !Pattern.matches("\\d{6}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]", str)) {
            return false;
        }
        // The checksum is the weighted sum of the first 17 digits modulo 11, mapped through
        // ID_CHECK_CODES. For example, a remainder of 2 requires X as the last character.
        // Lower-case x is accepted because the last character is upper-cased before the compare.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (str.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(str.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }

    /**
     * 是否含有中文
     */
    public static boolean isChineses(String str) {
        // find() searches for any single character in the common CJK range, so one Chinese
        // character anywhere in mixed text is enough.
        return str != null && Pattern.compile("[\\u4e00-\\u9fa5]").matcher(str).find();
    }

    public static boolean isEmail(String str) {
        return str != null && Pattern.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", str);
    }

    /**
     * 超过 length 个字时截断并加省略号
     */
    public static String limitString(String str, int length) {
        // Length counts UTF-16 chars. For example, a 12-char title limited to 10 becomes its first
        // 10 chars plus "...", 13 in total.
        if (str == null || str.length() <= length) {
            return str;
        }
        return str.substring(0, length) + "...";
    }

    /**
     * 保留一位小数，如评分 4.56 显示 4.6
     */
    public static String doubleFormat(double d) {
        // DecimalFormat rounds half-even, so 4.56 gives 4.6 and 4.25 gives 4.2. The decimal
        // separator follows the default locale.
        return new DecimalFormat("0.0").format(d);
    }
}
