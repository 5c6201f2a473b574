/*
 * Builds the signed request body for an APP unified order. genProductArgs gathers nine parameters
 * in ascending name order and appends a sign derived from them. It then serialises the list to
 * XML. toFen turns the yuan amount into whole fen, genNonceStr makes a fresh nonce on every call,
 * and localIp picks the device's first non-loopback IPv4 address. All methods are static and share
 * only the SecureRandom.
 */
package com.alsavo.yrjwash.util;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

/**
 * 微信统一下单参数 (WeChat Pay API v2 unifiedorder, trade_type APP)
 */
public class WxAdvancedOrderUtil {
    /** 商品描述 */
    private static final String BODY = "订单支付";
    /**
     * One shared SecureRandom supplies the bytes of every nonce, so no two orders need their own
     * generator.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Builds the signed request XML of a unified order.
     *
     * @param appId      微信开放平台应用ID
     * @param mchId      商户号
     * @param notifyUrl  支付结果通知地址
     * @param outTradeNo 订单号
     * @param amount     金额（元），e.g. "12.50"; sent as total_fee in fen (1250)
     * @return &lt;xml&gt;...&lt;/xml&gt; with the parameters in name order and the sign last
     */
    public static String genProductArgs(String appId, String mchId, String notifyUrl, String outTradeNo, String amount) {
        // A LinkedList keeps insertion order, and toXml writes the parameters in that order, so
        // adding them alphabetically fixes the XML order.
        List<NameValuePair> params = new LinkedList<>();
        params.add(new BasicNameValuePair("appid", appId));
        params.add(new BasicNameValuePair("body", BODY));
        params.add(new BasicNameValuePair("mch_id", mchId));
        params.add(new BasicNameValuePair("nonce_str", genNonceStr()));
        params.add(new BasicNameValuePair("notify_url", notifyUrl));
        params.add(new BasicNameValuePair("out_trade_no", outTradeNo));
        params.add(new BasicNameValuePair("spbill_create_ip", localIp()));
        params.add(new BasicNameValuePair("total_fee", toFen(amount)));
        params.add(new BasicNameValuePair("trade_type", "APP"));
        // The sign is computed while the list holds only the nine parameters, so it never covers
        // itself; it must stay the last parameter added.
        params.add(new BasicNameValuePair("sign", StringUtils.genPackageSign(params)));
        return toXml(params);
    }

    /**
     * 元 to 分, rounded half up: "0.01" gives "1", "12.5" gives "1250".
     */
    private static String toFen(String amount) {
        // BigDecimal keeps decimal amounts exact: "0.005" times 100 is 0.500, which HALF_UP rounds
        // to "1". A null amount fails at trim, and a non-numeric one throws NumberFormatException.
        return new BigDecimal(amount.trim()).multiply(new BigDecimal(100))
                .setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 32 random hex characters
     */
    private static String genNonceStr() {
        // 16 bytes give 32 hex characters, two per byte.
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder builder = new StringBuilder(32);
        for (byte b : bytes) {
            // Shifting and masking turns a negative byte such as 0xA3 (-93) into the digits 'a'
            // and '3'; forDigit writes lowercase letters.
            builder.append(Character.forDigit((b >> 4) & 0xF, 16));
            builder.append(Character.forDigit(b & 0xF, 16));
        }
        return builder.toString();
    }

    /**
     * The device's own IPv4 address (the order's spbill_create_ip); the loopback address when it
     * has none.
     */
    private static String localIp() {
        try {
            // A null interface list and a SocketException, which isUp may also throw, both end in
            // the loopback address.
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return InetAddress.getLoopbackAddress().getHostAddress();
            }
            for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                // Down and loopback interfaces are skipped, and the first IPv4 address found wins,
                // so the result follows the order in which the system lists interfaces.
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // IPv6 addresses are passed over even when they are the only ones present.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // no interface list: fall back to the loopback address
        }
        return InetAddress.getLoopbackAddress().getHostAddress();
    }

    /**
     * Writes each parameter as <name>value</name> under one xml root in list order, so sign closes
     * the document.
     */
    private static String toXml(List<NameValuePair> params) {
        StringBuilder builder = new StringBuilder("<xml>");
        for (NameValuePair pair : params) {
            // Parameters without a value are left out, as they are from the signature.
            if (pair.getValue() == null || pair.getValue().length() == 0) {
                continue;
            }
            builder.append('<').append(pair.getName()).append('>')
                    .append(escape(pair.getValue()))
                    .append("</").append(pair.getName()).append('>');
        }
        builder.append("</xml>");
        return builder.toString();
    }

    /**
     * The & is replaced first; otherwise the & of a freshly written "&lt;" would become
     * "&amp;lt;".
     */
    private static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
