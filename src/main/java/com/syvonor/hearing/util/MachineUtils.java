/*
 * Static helpers that decrypt a prefixed, Base64 AES-CBC QR payload and parse it into DrinkBomDto
 * entries with Jackson, build MD5 request signatures, and answer a few display and package
 * questions. The three getSign overloads each build a key=value text that includes FENCE_SECRET
 * and ends with nonce=N&secret=S, then hex-encode its MD5 digest the same way. The body-aware
 * overload first canonicalises the JSON form of the body through convertToStringAfterSorting, so
 * map key order cannot change the signature. The fields of MachineUtils itself are all static
 * final and shared by every caller.
 */
package com.syvonor.hearing.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Base64;

import cn.ralvefen.commonlibrary.utils.ResUtil;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 机器通用工具类
 */
public class MachineUtils {


    // android 前端的AES 解密的密钥参数
    private static final String ALGORITHM = "AES";
    /**
     * CBC with PKCS5 padding means decryption only succeeds with the same key and IV the
     * encrypting side used. The ciphertext length must also be a multiple of 16 bytes, or doFinal
     * throws IllegalBlockSizeException.
     */
    private static final String TRANSFORM = "AES/CBC/PKCS5Padding";
    /**
     * Cipher.init rejects these unless the key is 16, 24 or 32 bytes and the IV exactly 16 bytes,
     * the AES block size.
     */
    private static final byte[] AES_KEY_BYTES = "YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV_KEY_BYTES = "YOUR_AES_IV_16BY".getBytes(StandardCharsets.UTF_8);


    private static final ObjectMapper sJsonMapper = new ObjectMapper();

    private static final String FENCE_KEY = "YOUR_FENCE_KEY";
    private static final String FENCE_SECRET = "YOUR_FENCE_SECRET";
    private static final Random RANDOM = new Random();


    /**
     * 二维码的密文字符串解密成明文 (android 专用)
     */
    public static String decryptQrcode(String qrcode) throws Exception {
        // 去掉前9个字符的前缀
        String target = qrcode.substring(9);

        //解密
        byte[] decode = Base64.decode(target, Base64.DEFAULT);

        // Reaching here means qrcode had at least 9 characters and the rest was valid Base64.
        // Shorter input throws StringIndexOutOfBoundsException, null throws NullPointerException,
        // and bad Base64 makes decode throw IllegalArgumentException.
        SecretKeySpec secretKey = new SecretKeySpec(AES_KEY_BYTES, ALGORITHM);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(IV_KEY_BYTES);

        Cipher cipher = Cipher.getInstance(TRANSFORM);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);

        // doFinal decrypts and strips the PKCS5 padding; a wrong key or damaged data usually
        // surfaces here as BadPaddingException, which propagates to the caller.
        byte[] result = cipher.doFinal(decode);

        // No charset is passed, so the platform default applies, which is UTF-8 on Android.
        return new String(result);
    }

    /**
     * json字符串 转 饮品列表
     */
    public static List<DrinkBomDto> mapToDrinkBomDtoList(String json) throws JsonProcessingException {
        // The anonymous TypeReference keeps the element type at runtime, so each entry becomes a
        // DrinkBomDto instead of a map. With default settings, an unknown JSON property or
        // non-array input throws.
        return sJsonMapper.readValue(json, new TypeReference<List<DrinkBomDto>>() {
        });
    }

    /**
     * 获取nonce
     */
    public static int getNonce() {
        // nextInt with this bound yields 0 to 2147483646, so the value is never negative.
        int nonce = RANDOM.nextInt(Integer.MAX_VALUE);
        return Math.abs(nonce);
    }

    /**
     * 获取时间戳（13位）
     */
    public static long getTime() {
        return System.currentTimeMillis();
    }

    /**
     * 对deviceId进行MD5加密(需要端给后台的值)
     *
     * @param deviceId 后台分配的设备Id
     */
    public static String getSign(String deviceId, long time, int nonce) throws Exception {
        // For deviceId d1 and nonce 42 the text is secret=S&deviceId=d1&nonce=42&secret=S, where S
        // is FENCE_SECRET; the result is the MD5 of that text as hex.
        String signStr = "secret=" + FENCE_SECRET + "&deviceId=" + deviceId + "&nonce=" + nonce + "&secret=" + FENCE_SECRET;
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(signStr.getBytes(StandardCharsets.UTF_8));
        byte[] result = md.digest();
        StringBuilder buffer = new StringBuilder();
        for (byte b : result) {
            int number = b & 0xFF;
            // OR-ing with 0xFFFFFF00 forces eight hex digits, so substring(6) keeps exactly two.
            // For example, byte 0x05 gives ffffff05 and then 05, keeping the leading zero; the
            // output is 32 lowercase characters.
            String hex = Integer.toHexString(number | 0xFFFFFF00).substring(6);
            buffer.append(hex);
        }
        return buffer.toString();
    }

    /**
     * 参数组成排序
     */
    public static String getSign(HashMap<String, List<String>> params, int nonce) throws Exception {
        StringBuilder stringBuilder = new StringBuilder();
        // Params {b:[y,x], a:[z]} with nonce 7 give secret=S&a=z&b=x-y&nonce=7&secret=S; an empty
        // map gives secret=S&nonce=7&secret=S.
        stringBuilder.append("secret=").append(FENCE_SECRET).append('&');
        if (!params.isEmpty()) {
            // 按照字典键升序来排序并且追加到字符串
            params.entrySet().stream()
                    .sorted(Map.Entry.comparingByKey())
                    .forEach(entry -> {
                        // Keys sort in String order, so uppercase comes before lowercase. Each
                        // value list is sorted too, so its order never matters. An empty list
                        // yields k= and a null list throws NullPointerException.
                        String valueStr = String.join("-", entry.getValue().stream().sorted().toArray(String[]::new));
                        stringBuilder.append(entry.getKey()).append('=').append(valueStr).append('&');
                    });

        }
        // 拼接nonce
        stringBuilder.append("nonce=").append(nonce).append('&');

        // 最后拼接secret
        stringBuilder.append("secret=").append(FENCE_SECRET);
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(stringBuilder.toString().getBytes(StandardCharsets.UTF_8));
        byte[] result = md.digest();
        StringBuilder buffer = new StringBuilder();
        for (byte b : result) {
            int number = b & 0xFF;
            String hex = Integer.toHexString(number | 0xFFFFFF00).substring(6);
            buffer.append(hex);
        }
        return buffer.toString();
    }


    // 对请求参数和请求体进行签名
    public static String getSign(Map<String, Object> params, int nonce, Object requestBody) throws Exception {
        StringBuilder stringBuilder = new StringBuilder();
        // 当存在body的情况下，拼接的值为：返回是map的，拼接key值, 以及键值对。 返回是List（数组）的值
        if (requestBody != null) {
            // 将requestBody转为JSON对象
            Object json = JSON.parse(JSON.toJSONString(requestBody));
            // 所以需要判定是对象还是数组
            if (json instanceof Map) {
                ((Map<String, Object>) json).entrySet().stream().sorted(Map.Entry.comparingByKey())
                        .forEach(entry -> {
                            // A null top-level value becomes an empty string, giving key=&.
                            String value = ((entry.getValue() == null) ? "" : convertToStringAfterSorting(entry.getValue()));

                            stringBuilder.append(entry.getKey()).append('=')
                                    .append(value).append('&');
                        });
            } else if (json instanceof List) {
                // An array body is written with no trailing '&', so [1,2] is followed directly by
                // secret=.
                stringBuilder.append(convertToStringAfterSorting(json));
            }
        }

        // 拼接secret
        stringBuilder.append("secret=").append(FENCE_SECRET).append('&');
        // 拼接params
        if (params != null && params.size() != 0) {
            // 按照字典键升序来排序并且追加到字符串
            params.entrySet().stream()
                    .sorted(Map.Entry.comparingByKey())
                    .forEach(entry -> {
                        // Values are appended through append(Object): a List prints as its
                        // toString with no sorting, and null prints as null.
                        stringBuilder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
                    });

        }
        // 拼接nonce
        stringBuilder.append("nonce=").append(nonce).append('&');

        // 最后拼接secret
        stringBuilder.append("secret=").append(FENCE_SECRET);
        // Body {b:1, a:{d:2, c:3}}, params {p:x} and nonce 5 give
        // a={c=3&d=2}&b=1&secret=S&p=x&nonce=5&secret=S before hashing.
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(stringBuilder.toString().getBytes(StandardCharsets.UTF_8));
        byte[] result = md.digest();
        StringBuilder buffer = new StringBuilder();
        for (byte b : result) {
            int number = b & 0xFF;
            String hex = Integer.toHexString(number | 0xFFFFFF00).substring(6);
            buffer.append(hex);
        }
        return buffer.toString();
    }

    /**
     * 获取字符串表达
     */
    private static String convertToStringAfterSorting(Object obj) {
        StringBuilder buffer = new StringBuilder();

        // Maps become {k=v&k2=v2} in ascending key order at every depth, so equal objects with
        // different key order give the same text.
        if (obj instanceof Map) {
            buffer.append('{');
            Map<String, Object> temp = (Map<String, Object>) obj;
            if (temp.size() > 0) {
                temp.entrySet().stream().sorted(Map.Entry.comparingByKey())
                        .forEach(entry -> {
                            String value = null;
                            if (entry.getValue() instanceof Map || entry.getValue() instanceof List) {
                                value = convertToStringAfterSorting(entry.getValue());
                            } else {
                                // Nested values must be non-null here and in the list branch
                                // below, since a null one throws NullPointerException from
                                // toString.
                                value = entry.getValue().toString();
                            }
                            buffer.append(entry.getKey()).append('=')
                                    .append(value).append('&');
                        });
                // Removes the '&' after the last pair; the size check stops an empty map from
                // deleting its own '{', so it gives {}.
                buffer.deleteCharAt(buffer.length() - 1);
            }
            buffer.append('}');
        } else if (obj instanceof List) {
            // Lists keep their element order, so [2,1] and [1,2] sign differently; an empty list
            // gives [].
            buffer.append('[');
            List<?> temp = (List) obj;
            if (temp.size() > 0) {
                temp.forEach(i -> {
                    String value = null;
                    if (i instanceof Map || i instanceof List) {
                        value = convertToStringAfterSorting(i);
                    } else {
                        value = i.toString();
                    }
                    buffer.append(value).append(',');
                });
                buffer.deleteCharAt(buffer.length() - 1);
            }
            buffer.append(']');
        } else {
            return obj.toString();
        }

        return buffer.toString();
    }

    /**
     * Element type for mapToDrinkBomDtoList. Being static, with a default constructor and setters,
     * lets Jackson build it from objects like {"code":"x","amount":2}.
     */
    public static class DrinkBomDto {
        private String code;
        private int amount;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }


    public static void main(String[] args) throws Exception {
        String qrcode = "SNOOeRvxOQmJyBRT02f40IYwqj9XEI9J6igKW2MuFiokSYv66jLVIcEyooS/p0FHxoxkj9fqh4m1DFTKeDmlgV " +
                "ycpFhRkZJ1ax9KPWgLum52WyCvbwBwVQv1y/MJfonDtZ91DT+OEzGwRQEBGDdxw6FlNM7hzA2dCgITiNCU4i4YT " +
                "1vgx+cpj3eGxaheh/Y1dJ6UnwxWQ";
        String decryptQrcode = decryptQrcode(qrcode);
        System.out.println("解密后的字符串：" + decryptQrcode);
        mapToDrinkBomDtoList(decryptQrcode);
        System.out.println("这⾥是分隔符 ======================================");
        int nonce = getNonce();
        long time = getTime();
        System.out.println("nonce: " + nonce);
        System.out.println("timestamp: " + time);
        String sign = getSign("10716d03-35bc-441c-a37e-62ee42fa6e03", time, nonce);
        System.out.println("sign: " + sign);

    }


    // -------------------------dp/px单位转换工具-----------------------------------------
    public static int dpToPx(int dp) {
        //dp/px单位转换工具
        final float scale = ResUtil.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest: 10 dp at density 2.75
        // is 27.5 + 0.5 = 28 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 获取虚拟按键栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, and 0 is then the height
        // returned.
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 获得状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        // 获得状态栏高度
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }



    /**
     * 判断指定应用是否已安装且能处理地图 Intent
     */

    public static boolean isAppInstalledAndCanHandleIntent(Context context, String packageName) {
        Intent mapIntent = new Intent(Intent.ACTION_VIEW);
        // Any geo: URI works here, because only whether an activity accepts ACTION_VIEW on geo
        // data matters, not the query text.
        mapIntent.setData(Uri.parse("geo:0,0?q=地点"));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolves = pm.queryIntentActivities(mapIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolve : resolves) {
            // Returns true on the first matching package; an app that is missing or has no geo
            // handler ends at false.
            if (resolve.activityInfo.packageName.equals(packageName)) {
                return true; // 应用已安装且可以处理 Intent
            }
        }
        return false; // 应用未安装或不能处理 Intent
    }

}
