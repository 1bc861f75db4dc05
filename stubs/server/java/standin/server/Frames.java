// Stand-in for the dispatch centre's frame codec: the binary push frames (push-protocol.md) as upper-case hex,
// 7E | escape(MsgID 2B | BodyLen 2B | phone BCD 6B | serial 2B | body | check 1B) | 7E, with 7D -> 7D01, 7E -> 7D02.
// Decodes what the app sends on /api/taxi/upmsg and builds the centre's frames (its replies, and the ones a run
// delivers itself through the Getui stand-in: new order, cancel, fare, paid, off duty, another login, notice).
package standin.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicInteger;

public final class Frames {

    static final Charset GBK = Charset.forName("GBK");
    private static final AtomicInteger serial = new AtomicInteger();

    private Frames() {
    }

    /** One frame, unescaped. */
    public static final class Frame {
        public final String msgId;   // upper case, e.g. "0B01"
        public final String phone;   // leading zeros of the 12 BCD digits dropped
        public final int serial;
        public final byte[] body;
        public final boolean checkOk;
        public final String hex;     // as received or sent

        Frame(String msgId, String phone, int serial, byte[] body, boolean checkOk, String hex) {
            this.msgId = msgId;
            this.phone = phone;
            this.serial = serial;
            this.body = body;
            this.checkOk = checkOk;
            this.hex = hex;
        }

        public Reader reader() {
            return new Reader(body);
        }

        @Override
        public String toString() {
            return msgId + " from " + phone + " #" + serial + " body " + hex(body) + (checkOk ? "" : " (bad check)");
        }
    }

    /** The centre's serial: 1..9999, then round again. */
    public static int nextSerial() {
        return serial.incrementAndGet() % 9999 + 1;
    }

    /** Builds a whole frame: upper-case hex with both flags. */
    public static String encode(String msgId, String phone, int serial, byte[] body) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        Body head = new Body().hex(msgId).u16(body.length).bcd(phone, 6).u16(serial);
        raw.write(head.bytes(), 0, head.bytes().length);
        raw.write(body, 0, body.length);
        byte check = 0;
        for (byte b : raw.toByteArray()) {
            check ^= b;
        }
        raw.write(check);
        StringBuilder sb = new StringBuilder("7E");
        for (byte b : raw.toByteArray()) {
            int v = b & 0xFF;
            if (v == 0x7D) {
                sb.append("7D01");
            } else if (v == 0x7E) {
                sb.append("7D02");
            } else {
                sb.append(String.format("%02X", v));
            }
        }
        return sb.append("7E").toString();
    }

    /** Reads the first frame in a hex text; null when flags, length or header are missing. */
    public static Frame decode(String hex) {
        if (hex == null) {
            return null;
        }
        String text = hex.trim();
        int start = -1;
        int end = -1;
        for (int i = 0; i + 1 < text.length(); i += 2) {
            if (text.substring(i, i + 2).equalsIgnoreCase("7E")) {
                if (start < 0) {
                    start = i;
                } else {
                    end = i;
                    break;
                }
            }
        }
        if (start < 0 || end < 0) {
            return null;
        }
        byte[] escaped = bytes(text.substring(start + 2, end));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < escaped.length; i++) {
            if (escaped[i] == 0x7D && i + 1 < escaped.length && (escaped[i + 1] == 1 || escaped[i + 1] == 2)) {
                out.write(escaped[i + 1] == 1 ? 0x7D : 0x7E);
                i++;
            } else {
                out.write(escaped[i]);
            }
        }
        byte[] raw = out.toByteArray();
        if (raw.length < 13) {
            return null;
        }
        byte check = 0;
        for (int i = 0; i < raw.length - 1; i++) {
            check ^= raw[i];
        }
        Reader r = new Reader(raw);
        String msgId = r.hex(2);
        r.u16(); // 声明的长度不用：正文按位置切
        String phone = r.bcd(6).replaceFirst("^0+", "");
        int serial = r.u16();
        byte[] body = new byte[raw.length - 13];
        System.arraycopy(raw, 12, body, 0, body.length);
        return new Frame(msgId, phone, serial, body, check == raw[raw.length - 1], text.substring(start, end + 2).toUpperCase());
    }

    // ---- centre -> app frames (phone: the driver's MobilePhone; each takes the next centre serial) ----

    /** 8001 common reply to an app frame; result 0 = ok. */
    public static String common(String phone, int appSerial, String appMsgId, int result) {
        return encode("8001", phone, nextSerial(), new Body().u16(appSerial).hex(appMsgId).u8(result).bytes());
    }

    /** 8B00 new order; type 0 now / 1 reservation; date yyMMddHHmmss; desc the OrderDesc JSON (DT, FA, TA, SF, Me, OT, OP, PN, TP). */
    public static String newOrder(String phone, int orderId, int type, String date, String descJson) {
        return encode("8B00", phone, nextSerial(), new Body().u32(orderId).u8(type).bcd(date, 6).gbk(descJson).bytes());
    }

    /** 8B01 grab won: coordinates in degrees, tip in 1/10 yuan. */
    public static String grabWon(String phone, int orderId, int type, String useDate, double passengerLng, double passengerLat,
                                 double endLng, double endLat, int tipTenths, String passengerPhone, String desc) {
        Body b = new Body().u32(orderId).u8(type).bcd(useDate, 6).coord(passengerLng).coord(passengerLat)
                .coord(endLng).coord(endLat).bcd(String.valueOf(tipTenths), 2).gbk(passengerPhone);
        if (desc != null) {
            b.gbk(desc);
        }
        return encode("8B01", phone, nextSerial(), b.bytes());
    }

    /** 8B01 grab lost: order id only. */
    public static String grabLost(String phone, int orderId) {
        return encode("8B01", phone, nextSerial(), new Body().u32(orderId).bytes());
    }

    /** 8B09 cancelled by the passenger or the centre. */
    public static String cancelled(String phone, int orderId) {
        return encode("8B09", phone, nextSerial(), new Body().u32(orderId).bytes());
    }

    /** 8B19 fare ready: useTime "HHMM", distance in 1/10 km, cost and tip as text (tip null = left out). */
    public static String fare(String phone, int orderId, String useTime, int distanceTenths, String cost, String tip) {
        Body b = new Body().u32(orderId).bcd(useTime, 2).bcd(String.valueOf(distanceTenths), 3).gbk(cost);
        if (tip != null) {
            b.gbk(tip);
        }
        return encode("8B19", phone, nextSerial(), b.bytes());
    }

    /** 8B20 passenger paid; desc null = left out. */
    public static String paid(String phone, int orderId, int result, String desc) {
        Body b = new Body().u32(orderId).u8(result);
        if (desc != null) {
            b.gbk(desc);
        }
        return encode("8B20", phone, nextSerial(), b.bytes());
    }

    /** 8B21 forced off duty. */
    public static String offDuty(String phone, String reason) {
        return encode("8B21", phone, nextSerial(), new Body().gbk(reason).bytes());
    }

    /** 8BC3 another login: type 1 log out, 2 go off duty. */
    public static String otherLogin(String phone, int type, String desc) {
        return encode("8BC3", phone, nextSerial(), new Body().u8(type).gbk(desc).bytes());
    }

    /** 8B42 notice: flags bit2 pop up, bit3 speak; textType 1 message, 12/13 order; extra (an order id) null = left out. */
    public static String notice(String phone, int flags, int textType, String text, String extra) {
        Body b = new Body().u8(flags).u8(textType).gbk(text);
        if (extra != null) {
            b.gbk(extra);
        }
        return encode("8B42", phone, nextSerial(), b.bytes());
    }

    // ---- body parts ----

    /** Writes body fields big-endian. */
    public static final class Body {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        public Body u8(int v) {
            out.write(v);
            return this;
        }

        public Body u16(int v) {
            return u8(v >> 8).u8(v);
        }

        public Body u32(int v) {
            return u16(v >>> 16).u16(v & 0xFFFF);
        }

        /** degrees x 600000, 4 bytes */
        public Body coord(double degrees) {
            return u32((int) (degrees * 600000));
        }

        /** digits as BCD, left-padded with 0 to n bytes */
        public Body bcd(String digits, int n) {
            StringBuilder s = new StringBuilder(digits);
            while (s.length() < n * 2) {
                s.insert(0, '0');
            }
            return hex(s.toString());
        }

        public Body hex(String hex) {
            byte[] b = Frames.bytes(hex);
            out.write(b, 0, b.length);
            return this;
        }

        /** GBK text then 00 */
        public Body gbk(String text) {
            byte[] b = (text == null ? "" : text).getBytes(GBK);
            out.write(b, 0, b.length);
            return u8(0);
        }

        public byte[] bytes() {
            return out.toByteArray();
        }
    }

    /** Reads body fields in order. */
    public static final class Reader {
        private final byte[] b;
        private int pos;

        Reader(byte[] b) {
            this.b = b;
        }

        public boolean has(int n) {
            return pos + n <= b.length;
        }

        public int u8() {
            return b[pos++] & 0xFF;
        }

        public int u16() {
            return (u8() << 8) | u8();
        }

        public int u32() {
            return (u16() << 16) | u16();
        }

        public double coord() {
            return u32() / 600000.0;
        }

        public String bcd(int n) {
            return hex(n);
        }

        public String hex(int n) {
            byte[] part = new byte[n];
            System.arraycopy(b, pos, part, 0, n);
            pos += n;
            return Frames.hex(part);
        }

        /** GBK text up to the next 00 (or the end); null when nothing is left */
        public String gbk() {
            if (pos >= b.length) {
                return null;
            }
            int from = pos;
            while (pos < b.length && b[pos] != 0) {
                pos++;
            }
            String s = new String(b, from, pos - from, GBK);
            if (pos < b.length) {
                pos++;
            }
            return s;
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x & 0xFF));
        }
        return sb.toString();
    }

    static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return b;
    }
}
