/*
 * Holds the data of one gift event as plain fields, each read and written through a getter and
 * setter that only return or assign, so no method here validates, converts or derives a value. The
 * class and its nested DoodleBean implement Serializable, so a whole instance, including the
 * nested doodle lists and the ward and vip objects, can pass through Java serialization as long as
 * every referenced object is itself serializable. Five public int constants, 1 through 5, are
 * defined alongside the fields. Unset primitive fields read as 0 and unset object fields read as
 * null.
 */
package com.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class shape.
 * Adding, removing or retyping a field changes that value, and bytes written by the earlier shape
 * then fail to deserialize with InvalidClassException.
 */
public class GiftModel implements Serializable{
    /**
     * The codes run from 1 to 5 with no zero, so an int field that was never set, which reads 0,
     * matches none of them.
     */
    public static final int DRAW_EFFECT_AWARD_BANNER = 1;
    public static final int DRAW_EFFECT_LONG_TIME_AWARD_BANNER = 2;
    public static final int DRAW_EFFECT_FULL_SCREEN = 3;
    public static final int DRAW_EFFECT_SMALL_FULL_SCREEN = 4;
    public static final int DRAW_EFFECT_SMALL_FULL_SCREEN_NO_AUDIO = 5;
    /**
     * Stored as an int, so a missing value and an explicit 0 look the same to callers.
     */
    private int luxury;

    /**
     * An int like the DRAW_EFFECT codes above, so it can be compared with them directly. The
     * setter accepts any int, including values outside 1 to 5.
     */
    private int all_draw_effect;
    /**
     * effect_pic and effect_audio are plain strings with no format check. The setters keep
     * whatever they receive, null included.
     */
    private String effect_pic;
    private String effect_audio;

    private String gift_name;
    private String to_nickname;
    /**
     * Amounts such as user_coins, coin and gift_price are held as text, while room_money and
     * win_coin are long. Text amounts must be parsed before arithmetic, and Long.parseLong throws
     * NumberFormatException on null or non-numeric text.
     */
    private String user_coins;
    private String user_nickname;
    private String coin;
    /**
     * combo_new is text while combo further down is an int. The two setters are independent, so
     * nothing here keeps the two values in agreement.
     */
    private String combo_new;
    private String msg_text;
    private String to_avatar;
    private String effect;
    private int user_live_level;
    private int user_wealth_level;
    /**
     * Percentages differ in type: user_wealth_level_percent and to_user_live_level_percent are
     * text, ball_percent is an int, and no range is enforced on any of them.
     */
    private String user_wealth_level_percent;
    private String room_exp_text;
    private String from_nickname;
    private String room_rank;
    /**
     * video_effect is an int, whereas video_effect_540p and video_effect_1080p hold text. All
     * three are set separately, and nothing here chooses between the two text variants.
     */
    private int video_effect;
    /**
     * Held as a String rather than a boolean, so callers decide which text counts as true. It is
     * null when never set.
     */
    private String is_group;
    private int user_gender;
    /**
     * A long, so it has room for values beyond int range. The unit is not fixed by this class.
     */
    private long created_at;
    private int user_wealth_next_level;
    private String filename;
    private long room_money;
    private int type;
    private String video_effect_540p;
    private int to_user_live_next_level;
    private String show_room_rank;
    private String gift_price;
    private int ball_percent;
    /**
     * seq is an int and id is a long. Neither setter checks sign or uniqueness, so two events may
     * carry the same id or seq.
     */
    private int seq;
    private long id;
    private String pk_lucky_text;
    private String msg_show;
    private String pack;
    private String to_user_live_level_percent;
    private int gift_id;
    private int combo;
    private String show_room_exp;
    private int number;
    private String gift_img;
    private String gift_key;
    private int ball_type;
    private String from_avatar;
    /**
     * Nested list: the outer list groups inner lists, and each inner list is an ordered run of
     * DoodleBean points. For the object to serialize, the list implementations must be
     * serializable too, as ArrayList is.
     */
    private List<List<DoodleBean>> doodles;
    private long win_coin;
    private int to_user_live_level;
    private int to_user_gender;
    /**
     * Room and user ids here are longs and read as zero when unset.
     */
    private long roomid;
    private String ball_wave_img;
    private String ball_dragon_img;
    private long from_uid;
    /**
     * Serializing this object with a non-null WardData or VipData requires those classes to
     * implement Serializable; otherwise writeObject throws NotSerializableException.
     */
    private WardData user_ward_data;
    private String pag_resource;
    private String video_effect_1080p;
    /**
     * A long whose unit is not fixed here. The setter stores zero and negative values as given.
     */
    private long effect_length;
    private VipData user_vip_data;
    private String skill_content;
    private long to_uid;
    /**
     * Its accessors are spelled getLike_Count and setLike_Count, so bean introspection reports the
     * property as like_Count rather than like_count.
     */
    private String like_count;
    public String getPag_resource() {
        return pag_resource;
    }

    public void setPag_resource(String pag_resource) {
        this.pag_resource = pag_resource;
    }

    public int getLuxury() {
        return luxury;
    }

    public String getLike_Count() {
        return like_count;
    }

    public void setLike_Count(String like_count) {
        this.like_count = like_count;
    }

    public void setLuxury(int luxury) {
        this.luxury = luxury;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public String getUser_coins() {
        return user_coins;
    }

    public void setUser_coins(String user_coins) {
        this.user_coins = user_coins;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getCombo_new() {
        return combo_new;
    }

    public void setCombo_new(String combo_new) {
        this.combo_new = combo_new;
    }

    public String getMsg_text() {
        return msg_text;
    }

    public void setMsg_text(String msg_text) {
        this.msg_text = msg_text;
    }

    public String getTo_avatar() {
        return to_avatar;
    }

    public void setTo_avatar(String to_avatar) {
        this.to_avatar = to_avatar;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public int getUser_live_level() {
        return user_live_level;
    }

    public void setUser_live_level(int user_live_level) {
        this.user_live_level = user_live_level;
    }

    public int getUser_wealth_level() {
        return user_wealth_level;
    }

    public void setUser_wealth_level(int user_wealth_level) {
        this.user_wealth_level = user_wealth_level;
    }

    public String getUser_wealth_level_percent() {
        return user_wealth_level_percent;
    }

    public void setUser_wealth_level_percent(String user_wealth_level_percent) {
        this.user_wealth_level_percent = user_wealth_level_percent;
    }

    public String getRoom_exp_text() {
        return room_exp_text;
    }

    public void setRoom_exp_text(String room_exp_text) {
        this.room_exp_text = room_exp_text;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }

    public String getRoom_rank() {
        return room_rank;
    }

    public void setRoom_rank(String room_rank) {
        this.room_rank = room_rank;
    }

    public int getVideo_effect() {
        return video_effect;
    }

    public void setVideo_effect(int video_effect) {
        this.video_effect = video_effect;
    }

    public String getIs_group() {
        return is_group;
    }

    public void setIs_group(String is_group) {
        this.is_group = is_group;
    }

    public int getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(int user_gender) {
        this.user_gender = user_gender;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public int getUser_wealth_next_level() {
        return user_wealth_next_level;
    }

    public void setUser_wealth_next_level(int user_wealth_next_level) {
        this.user_wealth_next_level = user_wealth_next_level;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public long getRoom_money() {
        return room_money;
    }

    public void setRoom_money(long room_money) {
        this.room_money = room_money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideo_effect_540p() {
        return video_effect_540p;
    }

    public void setVideo_effect_540p(String video_effect_540p) {
        this.video_effect_540p = video_effect_540p;
    }

    public int getTo_user_live_next_level() {
        return to_user_live_next_level;
    }

    public void setTo_user_live_next_level(int to_user_live_next_level) {
        this.to_user_live_next_level = to_user_live_next_level;
    }

    public String getShow_room_rank() {
        return show_room_rank;
    }

    public void setShow_room_rank(String show_room_rank) {
        this.show_room_rank = show_room_rank;
    }

    public String getGift_price() {
        return gift_price;
    }

    public void setGift_price(String gift_price) {
        this.gift_price = gift_price;
    }

    public int getBall_percent() {
        return ball_percent;
    }

    public void setBall_percent(int ball_percent) {
        this.ball_percent = ball_percent;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPk_lucky_text() {
        return pk_lucky_text;
    }

    public void setPk_lucky_text(String pk_lucky_text) {
        this.pk_lucky_text = pk_lucky_text;
    }

    public String getMsg_show() {
        return msg_show;
    }

    public void setMsg_show(String msg_show) {
        this.msg_show = msg_show;
    }

    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public String getTo_user_live_level_percent() {
        return to_user_live_level_percent;
    }

    public void setTo_user_live_level_percent(String to_user_live_level_percent) {
        this.to_user_live_level_percent = to_user_live_level_percent;
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public int getCombo() {
        return combo;
    }

    public void setCombo(int combo) {
        this.combo = combo;
    }

    public String getShow_room_exp() {
        return show_room_exp;
    }

    public void setShow_room_exp(String show_room_exp) {
        this.show_room_exp = show_room_exp;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getGift_key() {
        return gift_key;
    }

    public void setGift_key(String gift_key) {
        this.gift_key = gift_key;
    }

    public int getBall_type() {
        return ball_type;
    }

    public void setBall_type(int ball_type) {
        this.ball_type = ball_type;
    }

    public String getFrom_avatar() {
        return from_avatar;
    }

    public void setFrom_avatar(String from_avatar) {
        this.from_avatar = from_avatar;
    }

    public List<List<DoodleBean>> getDoodles() {
        return doodles;
    }

    public void setDoodles(List<List<DoodleBean>> doodles) {
        // Stores the caller's list reference itself, and getDoodles returns that same reference.
        // Edits made through either side are therefore visible to both.
        this.doodles = doodles;
    }

    public long getWin_coin() {
        return win_coin;
    }

    public void setWin_coin(long win_coin) {
        this.win_coin = win_coin;
    }

    public int getTo_user_live_level() {
        return to_user_live_level;
    }

    public void setTo_user_live_level(int to_user_live_level) {
        this.to_user_live_level = to_user_live_level;
    }

    /**
     * Named in camel case, unlike the other accessors, so bean tools see the property as
     * toUserGender while the field stays to_user_gender.
     */
    public int getToUserGender() {
        return to_user_gender;
    }

    public void setToUserGender(int to_user_gender) {
        this.to_user_gender = to_user_gender;
    }

    public long getRoomid() {
        return roomid;
    }

    public void setRoomid(long roomid) {
        this.roomid = roomid;
    }

    public String getBall_wave_img() {
        return ball_wave_img;
    }

    public void setBall_wave_img(String ball_wave_img) {
        this.ball_wave_img = ball_wave_img;
    }

    public String getBall_dragon_img() {
        return ball_dragon_img;
    }

    public void setBall_dragon_img(String ball_dragon_img) {
        this.ball_dragon_img = ball_dragon_img;
    }

    public long getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(long from_uid) {
        this.from_uid = from_uid;
    }

    public WardData getUser_ward_data() {
        return user_ward_data;
    }

    public void setUser_ward_data(WardData user_ward_data) {
        this.user_ward_data = user_ward_data;
    }

    public String getVideo_effect_1080p() {
        return video_effect_1080p;
    }

    public void setVideo_effect_1080p(String video_effect_1080p) {
        this.video_effect_1080p = video_effect_1080p;
    }

    public long getEffect_length() {
        return effect_length;
    }

    public void setEffect_length(long effect_length) {
        this.effect_length = effect_length;
    }

    public VipData getUser_vip_data() {
        return user_vip_data;
    }

    public void setUser_vip_data(VipData user_vip_data) {
        this.user_vip_data = user_vip_data;
    }

    public String getSkill_content() {
        return skill_content;
    }

    public void setSkill_content(String skill_content) {
        this.skill_content = skill_content;
    }

    public long getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(long to_uid) {
        this.to_uid = to_uid;
    }

    public int getAll_draw_effect() {
        return all_draw_effect;
    }

    public void setAll_draw_effect(int all_draw_effect) {
        this.all_draw_effect = all_draw_effect;
    }

    public String getEffect_audio() {
        return effect_audio;
    }

    public void setEffect_audio(String effect_audio) {
        this.effect_audio = effect_audio;
    }

    public String getEffect_pic() {
        return effect_pic;
    }

    public void setEffect_pic(String effect_pic) {
        this.effect_pic = effect_pic;
    }


    /**
     * A static nested class, so it can be created without a GiftModel instance and serializes
     * without pulling one along. Both floats start at 0.0f.
     */
    public static class DoodleBean implements Serializable {
        private float x;
        private float y;

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }
    }
}
