/*
 * Checks each helper with fixed inputs against exact expected outputs, so a changed key, byte
 * layout, pattern or cache lifetime fails here; the cache and the field run on the Robolectric
 * application.
 */
package com.library.utils;

import android.os.Looper;

import com.library.cache.ACache;
import com.library.weiget.ViewEditText;
import com.sd.xxlsj.Constants;
import com.sd.xxlsj.bean.api.ApiCommonResult;
import com.sd.xxlsj.bean.api.ApiOrderNotFinish;
import com.sd.xxlsj.bean.api.AppVersion;
import com.sd.xxlsj.utils.GsonUtils;
import com.sd.xxlsj.utils.ModuleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the jobs rest on: password and amount encryption, frame conversions, the cache, reply parsing, input checks. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void desWithTheAppKeyRoundTripsThroughBase64() throws Exception {
        // The output is pinned as a Base64 string, then decoded and decrypted with the same key
        // and IV to prove the round trip.
        String sent = ModuleUtils.DesEncry("123456");
        assertEquals("/CYKTmtzLuY=", sent);
        assertEquals("123456", CipherUtils.decryptDES(Base64.decode(sent), Constants.CONFIG_DES_KEY, Constants.CONFIG_DES_IV));
    }

    @Test
    public void bcdAndHexConversions() {
        // An odd-length digit string gets a leading zero nibble: "123" becomes 0x01 0x23, and an
        // 11-digit number comes back as 12 digits with a leading 0.
        assertArrayEquals(new byte[]{0x01, 0x23}, ConvertUtils.str2Bcd("123"));
        assertEquals("013812345678", ConvertUtils.bcd2Str(ConvertUtils.str2Bcd("13812345678")));
        assertEquals("7E0B01", ConvertUtils.bytes2hex(ConvertUtils.HexStrToByte("7e0b01")));
        assertEquals("0A", ConvertUtils.byteToHexStr((byte) 10));
        // 12345 is 0x3039, written big-endian into four bytes.
        assertArrayEquals(new byte[]{0, 0, 0x30, 0x39}, ConvertUtils.intToByte4(12345));
    }

    @Test
    public void cacheEntriesExpire() throws Exception {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        // The entry lives one second, so after sleeping 1100 ms the read gives null, as does a key
        // never stored.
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
        // Ten digits, or a first digit of 2, is rejected.
        assertFalse(RegexUtils.isPhoneNo("1381234567"));
        assertFalse(RegexUtils.isPhoneNo("23812345678"));
        assertTrue(RegexUtils.isCarNo("陕A12345"));
        assertFalse(RegexUtils.isCarNo("AA12345"));
    }

    @Test
    public void versionsOfAnyLengthCompare() {
        AppVersion web = new AppVersion();
        web.setVersionNo("1.1");
        // Server 1.1 against installed 1.0.9 needs an update, while 1.1 against 1.1.0 needs none,
        // so a shorter version is not treated as older when the extra part is zero.
        assertEquals(AppVersion.APP_UPDATE_NEED, web.compareVersion("1.0.9"));
        assertEquals(AppVersion.APP_UPDATE_NO, web.compareVersion("1.1.0"));
        web.setVersionNo("1.1.2-beta");
        assertEquals(AppVersion.APP_UPDATE_NEED, web.compareVersion("1.1.1"));
    }

    @Test
    public void orderDescriptionKeepsItsFirstFourParts() {
        // The labels before the first two parts are dropped, and a fifth part is discarded.
        assertArrayEquals(new String[]{"a", "b", "c", "d"}, ModuleUtils.parseXdDesc("乘车点：a，目的地：b，c，d，e"));
    }

    /** A field cut to 10 characters when it has no focus shows its full text again when focused. */
    @Test
    public void ellipsizedFieldKeepsItsFullText() throws Exception {
        ViewEditText field = new ViewEditText(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        field.setCustomEllipsize();
        field.setText("西安市雁塔区咸宁西路28号");
        // Sleeping and idling four times gives the field's posted work time to run before the text
        // is checked.
        for (int i = 0; i < 4; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("西安市雁塔区咸宁西路...", field.getText().toString());
        field.onFocusChange(field, true);
        assertEquals("西安市雁塔区咸宁西路28号", field.getText().toString());
    }
}
