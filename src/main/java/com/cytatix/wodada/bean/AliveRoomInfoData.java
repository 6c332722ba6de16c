/*
 * Carries one live room's figures as received: every field is a string filled from the answer key
 * of the same name, and the class only exposes getters. The same shape serves both room requests,
 * so a key that one answer lacks simply stays null.
 */
package com.cytatix.wodada.bean;

/**
 * A live room with its figures: host, heat, orders, rewards and pay-to-watch settings (getliveroom
 * / getlivingroom).
 */
public class AliveRoomInfoData {
    /**
     * The fields keep the answer's key spelling, mixing liro_-prefixed and bare names. Renaming a
     * field here stops it from being filled.
     */
    private String avatar;
    private String duration;
    private String fans;
    private String goods;
    private String liro_class_id;
    private String liro_fangxiang;
    private String liro_logo;
    /**
     * The liro_play_ values, money and timer ones included, stay raw strings, so a screen must
     * parse them and handle null or non-numeric text itself.
     */
    private String liro_play_back_paymoney;
    private String liro_play_free_timer;
    private String liro_play_ispay;
    private String liro_play_paymoney;
    private String liro_task_push_id;
    private String name;
    private String nick;
    /**
     * Counts and totals such as ordermoney, orders, rewardcount and rewardmoney are strings too,
     * not numbers, so they can be shown unchanged but need parsing before comparing or summing.
     */
    private String ordermoney;
    private String orders;
    private String picture;
    private String rewardcount;
    private String rewardmoney;
    private String roomid;
    private String totalmembers;

    public String getAvatar() {
        return avatar;
    }

    public String getDuration() {
        return duration;
    }

    public String getFans() {
        return fans;
    }

    public String getGoods() {
        return goods;
    }

    public String getLiro_class_id() {
        return liro_class_id;
    }

    public String getLiro_fangxiang() {
        return liro_fangxiang;
    }

    public String getLiro_logo() {
        return liro_logo;
    }

    public String getLiro_play_back_paymoney() {
        return liro_play_back_paymoney;
    }

    public String getLiro_play_free_timer() {
        return liro_play_free_timer;
    }

    public String getLiro_play_ispay() {
        return liro_play_ispay;
    }

    public String getLiro_play_paymoney() {
        return liro_play_paymoney;
    }

    public String getLiro_task_push_id() {
        return liro_task_push_id;
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return nick;
    }

    public String getOrdermoney() {
        return ordermoney;
    }

    public String getOrders() {
        return orders;
    }

    public String getPicture() {
        return picture;
    }

    public String getRewardcount() {
        return rewardcount;
    }

    public String getRewardmoney() {
        return rewardmoney;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getTotalmembers() {
        return totalmembers;
    }
}
