package com.cytatix.wodada.bean;

import java.util.List;

/**
 * The fuel grades and nozzles of the store (youhao).
 */
public class YouHaoYouQiangData {
    private List<YouHaoData> youhao;
    private List<YouQiangData> youqiang;

    public List<YouHaoData> getYouhao() {
        return youhao;
    }

    public List<YouQiangData> getYouqiang() {
        return youqiang;
    }
}
