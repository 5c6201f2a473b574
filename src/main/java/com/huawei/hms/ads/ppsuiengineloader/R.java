package com.huawei.hms.ads.ppsuiengineloader;

/**
 * 非主模块中R文件
 */
public final class R {

    private R() {
    }

    public static final class color {
        public static final int common_theme_color = 0x7f060073;

        private color() {
        }
    }

    public static final class string {
        public static final int common_dnkeeperServer = 0x7f110048;
        public static final int hiad_common_str_2 = 0x7f110081;
        public static final int hiad_common_str_3 = 0x7f110082;

        private string() {
        }
    }

}
