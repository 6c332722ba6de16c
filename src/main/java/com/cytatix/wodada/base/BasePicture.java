package com.cytatix.wodada.base;

/**
 * Answer of the image upload: {"code":int,"message":string,"result":string}. On success result
 * is the address of the stored image; on failure it is the text shown to the user.
 */
public class BasePicture {

    private int code;
    private String result;

    public boolean isSuccess() {
        return code >= 0;
    }

    public String getResult() {
        return result;
    }
}
