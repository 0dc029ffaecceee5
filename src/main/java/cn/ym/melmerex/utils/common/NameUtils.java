/*
 * Checks that a whole name consists only of CJK ideographs U+4E00 to U+9FA5, ASCII letters,
 * underscores or whitespace.
 */
package cn.ym.melmerex.utils.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 验证用户或家庭成员姓名是否合法
 */

public class NameUtils {

    /**
     * 判断昵称是否合法
     **/

    public static boolean isRightName(String name) {
        Pattern p = Pattern.compile("^[\u4e00-\u9fa5\\s_a-zA-Z]+$");//中英
        Matcher m = p.matcher(name);
        return m.matches();
    }

}
