/*
 * Plain JUnit checks, with no Robolectric or app setup, of static helpers used for phone input,
 * module codes, JSON values, file sizes, names and dates.
 */
package cn.ym.melmerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.request.utils.JsonBeanUtil;
import cn.ym.melmerex.utils.common.NameUtils;
import cn.ym.melmerex.utils.common.StringUtil;
import cn.ym.melmerex.utils.time.TimeUtil;

/** The plain rules that the login, link routing, file and list screens rest on. */
public class RulesTest {

    @Test
    public void phoneRules() {
        // Spaces are accepted, while a leading 2, ten digits or null all fail.
        assertTrue(PhoneUtil.checkPhone("138 0013 8000"));
        assertFalse(PhoneUtil.checkPhone("23800138000"));
        assertFalse(PhoneUtil.checkPhone("1380013800"));
        assertFalse(PhoneUtil.checkPhone(null));
        assertEquals("138****8000", PhoneUtil.getPhoneSecret("13800138000"));
        assertEquals("13800138000", PhoneUtil.getPhoneNumber("138 0013 8000"));
        // Only the spaced form gives back the digits; a number that is already plain gives "".
        assertEquals("", PhoneUtil.getPhoneNumber("13800138000"));
    }

    @Test
    public void moduleCodesAreLookedUpByNewAndOldCode() {
        assertEquals(YmAppModuleTypeEnum.家庭组, YmAppModuleTypeEnum.findType("JTZU"));
        assertEquals(YmAppModuleTypeEnum.未知, YmAppModuleTypeEnum.findType(null));
        assertEquals(YmAppModuleTypeEnum.成功案例, YmAppModuleTypeEnum.findOldType("5"));
        // An empty old code maps to 后续服务, not to 未知.
        assertEquals(YmAppModuleTypeEnum.后续服务, YmAppModuleTypeEnum.findOldType(""));
    }

    @Test
    public void jsonValuesAndFileSizes() {
        assertTrue(JsonBeanUtil.isTrue("1"));
        assertTrue(JsonBeanUtil.isTrue("true"));
        // isTrue is case-sensitive: "true" and "1" pass but "TRUE" does not.
        assertFalse(JsonBeanUtil.isTrue("TRUE"));
        // A value that is not a number falls back to the given default, 7.
        assertEquals(7, JsonBeanUtil.getInteger("x", 7));
        // Worked sizes: 10 bytes shows as 1KB, so small values round up, and 2100/1024 ≈ 2.05
        // shows as 2KB. 1572864/1048576 = 1.5 shows as 1.50MB, 1101824/1048576 ≈ 1.0508 shows as
        // 1.05MB, and text that is not a number is returned unchanged.
        assertEquals("1KB", StringUtil.formatFileSize("10"));
        assertEquals("2KB", StringUtil.formatFileSize("2100"));
        assertEquals("1.50MB", StringUtil.formatFileSize("1572864"));
        assertEquals("1.05MB", StringUtil.formatFileSize("1101824"));
        assertEquals("abc", StringUtil.formatFileSize("abc"));
        // Keeps the first 3 characters and appends "...".
        assertEquals("abc...", StringUtil.getStringEllipsizeEnd("abcd", 3));
    }

    @Test
    public void namesAndTimes() {
        // Chinese and Latin letters with a space pass, but a digit makes the name fail.
        assertTrue(NameUtils.isRightName("张三 Li"));
        assertFalse(NameUtils.isRightName("张三1"));
        assertEquals("2026-12-17", TimeUtil.formatTime("2026/12/17 08:00", "yyyy/MM/dd HH:mm", "yyyy-MM-dd"));
    }
}
