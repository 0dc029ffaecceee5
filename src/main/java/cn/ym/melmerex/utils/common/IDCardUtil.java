package cn.ym.melmerex.utils.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 身份证号码工具：校验和打码显示
 */
public class IDCardUtil {

    private static final String VALID = "YES";

    private static final List<String> AREA_CODES = Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65",
            "71", "81", "82", "91");

    /** 18位号码前17位的加权因子 */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /** 加权和除以11的余数对应的校验码 */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 校验身份证号码（15位或18位）。有效时返回"YES"，否则返回错误说明
     */
    public static String IDCardValidate(String idCard) {
        if (idCard == null || (idCard.length() != 15 && idCard.length() != 18)) {
            return "身份证号码长度应该为15位或18位";
        }
        String body = idCard.length() == 18 ? idCard.substring(0, 17) : idCard;
        for (int i = 0; i < body.length(); i++) {
            if (!Character.isDigit(body.charAt(i))) {
                return idCard.length() == 18 ? "身份证号码前17位应都为数字" : "15位身份证号码应都为数字";
            }
        }

        String birthday = idCard.length() == 18 ? idCard.substring(6, 14) : "19" + idCard.substring(6, 12);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(birthday);
            if (date.after(new Date()) || Integer.parseInt(birthday.substring(0, 4)) < 1900) {
                return "身份证生日不在有效范围";
            }
        } catch (ParseException e) {
            return "身份证生日无效";
        }

        if (!AREA_CODES.contains(idCard.substring(0, 2))) {
            return "身份证地区编码错误";
        }

        if (idCard.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
            }
            if (Character.toUpperCase(idCard.charAt(17)) != CHECK_CODES[sum % 11]) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return VALID;
    }

    /**
     * 打码后的身份证号：保留前4位和后4位，中间用*代替
     */
    public static String getIdcard(String idCard) {
        if (idCard == null || idCard.length() <= 8) {
            return idCard;
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, 4));
        for (int i = 4; i < idCard.length() - 4; i++) {
            sb.append('*');
        }
        sb.append(idCard.substring(idCard.length() - 4));
        return sb.toString();
    }
}
