package com.cytatix.wodada.bean;

/**
 * The login data of a staff member (get.store.staff.info).
 */
public class StaffInfoData {
    private String ssu_name;
    private String ssu_password;
    private String ssu_phone;

    public String getSsu_name() {
        return ssu_name;
    }

    public String getSsu_password() {
        return ssu_password;
    }

    public String getSsu_phone() {
        return ssu_phone;
    }
}
