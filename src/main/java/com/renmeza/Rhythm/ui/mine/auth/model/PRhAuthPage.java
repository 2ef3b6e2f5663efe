/*
 * Serializable holder of public fields for an authentication page: bank and card values with their
 * label texts, tips, titles, a save URL, an auth state and a nested Auth object.
 */
package com.renmeza.Rhythm.ui.mine.auth.model;

import com.model.Auth;

import java.io.Serializable;

public class PRhAuthPage implements Serializable {
    public String bank_id;
    public String bank_id_text;
    public String bank_phone;
    public String button_text;
    public String sub_tips;
    public String card_id_text;
    public String card_id;
    public String card_name_text;
    public String card_name;
    public String save_url;
    public String auth_tips;
    public String suc_title;
    public String suc_notice;
    public String title;
    public String alipay_id;
    public String auth_state;
    public Auth auth;
}
