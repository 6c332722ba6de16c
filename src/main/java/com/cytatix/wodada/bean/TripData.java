/*
 * Maps one item of the list inside the BaseEntity that APIFunction.getMainTripList emits; title,
 * content, time and photo stay read-only Strings.
 */
package com.cytatix.wodada.bean;

/**
 * An info item of the trip tabs (getinfolist).
 */
public class TripData {
    private String title;
    private String content;
    private String addtime;
    private String photo;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getPhoto() {
        return photo;
    }
}
