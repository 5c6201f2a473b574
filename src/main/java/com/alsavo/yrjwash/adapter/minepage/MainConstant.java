/*
 * Shared values for picking images on the main page: a request code, a result code, Intent extra
 * keys, and a limit of two selectable pictures.
 */
package com.alsavo.yrjwash.adapter.minepage;

/**
 * Description: 主页
 */
public class MainConstant {
    public static final int REQUEST_CODE_MAIN = 10;
    public static final int RESULT_CODE_VIEW_IMG = 11;

    public static final String IMG_LIST = "img_list";
    public static final String PIC_PATH = "pic_path";
    public static final String POSITION = "position";
    public static final int MAX_SELECT_PIC_NUM = 2;
}
