/*
 * Maps one call entry. APIFunction.getVoiceCall emits a bare list of these, while updateVoiceCall
 * wraps its list in a BaseEntity, so the same class serves both shapes. All six values are
 * read-only Strings.
 */
package com.cytatix.wodada.bean;

/**
 * A voice call request of a member (get.voice.call / update.voice.call).
 */
public class VoiceCallData {
    private String lvc_id;
    private String lvc_state;
    private String mi_name;
    private String mi_userheader;
    private String playurl;
    private String pushurl;

    public String getLvc_id() {
        return lvc_id;
    }

    public String getLvc_state() {
        return lvc_state;
    }

    public String getMi_name() {
        return mi_name;
    }

    public String getMi_userheader() {
        return mi_userheader;
    }

    public String getPlayurl() {
        return playurl;
    }

    public String getPushurl() {
        return pushurl;
    }
}
