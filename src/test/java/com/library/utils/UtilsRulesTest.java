package com.library.utils;

import com.library.cache.ACache;
import com.sd.xxlsj.Constants;
import com.sd.xxlsj.bean.api.ApiCommonResult;
import com.sd.xxlsj.bean.api.ApiOrderNotFinish;
import com.sd.xxlsj.utils.GsonUtils;
import com.sd.xxlsj.utils.ModuleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on: password and amount encryption, frame conversions, the cache, reply parsing, input checks. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void desWithTheAppKeyRoundTripsThroughBase64() throws Exception {
        String sent = ModuleUtils.DesEncry("123456");
        assertEquals("/CYKTmtzLuY=", sent);
        assertEquals("123456", CipherUtils.decryptDES(Base64.decode(sent), Constants.CONFIG_DES_KEY, Constants.CONFIG_DES_IV));
    }

    @Test
    public void bcdAndHexConversions() {
        assertArrayEquals(new byte[]{0x01, 0x23}, ConvertUtils.str2Bcd("123"));
        assertEquals("013812345678", ConvertUtils.bcd2Str(ConvertUtils.str2Bcd("13812345678")));
        assertEquals("7E0B01", ConvertUtils.bytes2hex(ConvertUtils.HexStrToByte("7e0b01")));
        assertEquals("0A", ConvertUtils.byteToHexStr((byte) 10));
        assertArrayEquals(new byte[]{0, 0, 0x30, 0x39}, ConvertUtils.intToByte4(12345));
    }

    @Test
    public void cacheEntriesExpire() throws Exception {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("token", "abc", 1);
        assertEquals("abc", cache.getAsString("token"));
        Thread.sleep(1100);
        assertNull(cache.getAsString("token"));
        assertNull(cache.getAsObject("never"));
    }

    @Test
    public void mungedReplyArrayParsesLeniently() {
        String reply = "{\"code\":1,\"msg\":\"\",\"data\":[{\"ID\":\"10240\",\"OrderAttritute\":1}]}";
        // as ApiWorks munges it before parsing
        ApiCommonResult result = GsonUtils.getObj(reply.replaceAll("\"", "'").replace("[", "\"[").replace("]", "]\""), ApiCommonResult.class);
        List<ApiOrderNotFinish> data = GsonUtils.fromJsonArray(result.getData(), ApiOrderNotFinish.class);
        assertEquals("10240", data.get(0).getID());
        assertNull(GsonUtils.getObj("not json", ApiCommonResult.class));
    }

    @Test
    public void phoneAndPlateRules() {
        assertTrue(RegexUtils.isPhoneNo("13812345678"));
        assertFalse(RegexUtils.isPhoneNo("1381234567"));
        assertFalse(RegexUtils.isPhoneNo("23812345678"));
        assertTrue(RegexUtils.isCarNo("陕A12345"));
        assertFalse(RegexUtils.isCarNo("AA12345"));
    }
}
