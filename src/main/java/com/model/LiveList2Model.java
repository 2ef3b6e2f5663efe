/*
 * Holds a listing result: a status string, a tag icon and title, and a list of LiveList2Bean
 * entries, each built mostly from text fields. Fields are public and also have accessors, so code
 * can write them directly and skip the setters, which only assign anyway. LiveList2Bean pairs its
 * uid-based equals with a matching hashCode, which governs how entries behave in sets, maps and
 * contains checks. CityRankBean, DisplayColor and LiveHouse are small static holders nested inside
 * this class.
 */
package com.model;

import java.util.List;

public class LiveList2Model {

    /**
     * These fields are public and also have getters and setters, so direct field writes and setter
     * calls are interchangeable. Neither path checks or copies anything.
     */
    public String status;
    public String tags_icon;
    public String tags_title;

    /**
     * The getter returns this list reference itself, so adding to the returned list changes the
     * model. It stays null until set.
     */
    public List<LiveList2Bean> live_list2;

    public List<LiveList2Bean> getLive_list2() {
        return live_list2;
    }

    public void setLive_list2(List<LiveList2Bean> live_list2) {
        this.live_list2 = live_list2;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTags_icon() {
        return tags_icon;
    }

    public void setTags_icon(String tags_icon) {
        this.tags_icon = tags_icon;
    }

    public String getTags_title() {
        return tags_title;
    }

    public void setTags_title(String tags_title) {
        this.tags_title = tags_title;
    }

    /**
     * Several fields have no accessor at all, for example talk_user, city_rank, room_type, channel
     * and bg_img. These are read and written only through the public fields.
     */
    public static class LiveList2Bean {
        public String uid;
        public String avatar;
        public String activityCenterLable;
        public String activityCenterUrl;
        public String activityCenterIcon;
        public String nickname;
        public String room_cover;
        public String room_enter_cover;
        public String bg_img;
        public String title;
        public String id;
        /**
         * The counts are text, so they must be parsed to compare numerically. Compared as strings,
         * "9" sorts after "10".
         */
        public String view_count;
        public String online_count;
        public String city;
        public String channel;
        public CityRankBean city_rank;
        public String sign;
        public String gender;
        public String super_party_icon;
        public String room_notice;
        public String room_server;
        public String room_type;
        public String list_play_url;
        public String roomid;
        public String rankUrl;
        public String rankIcon;
        public String rankLable;
        /**
         * Both tag lists, and tag further down, are stored by reference and may be null until set.
         * The setters do not copy them.
         */
        public List<String> live_tags;
        public List<String> voice_tags;
        public int hostRank;
        /**
         * Its accessors are named getDisplayColor and setDisplayColor, so bean introspection names
         * this property displayColor, unlike the snake_case field.
         */
        public DisplayColor display_color;
        public String room_icon;
        public int room_hour_rank;
        public List<String> chosen_avatars;//甄选中的用户头像
        /**
         * Set independently of chosen_avatars, so nothing here keeps this count equal to that
         * list's size.
         */
        public int chosen;//甄选数量
        public List<IndexMicUser> talk_user;
        public boolean has_live_house;
        /**
         * Leaves itemType at 0. Use the int constructor below when an entry needs a different
         * itemType.
         */
        public LiveList2Bean() {
        }

        /**
         * Has no setter, so it is set only by the int constructor or by direct assignment to the
         * public field.
         */
        public int itemType;

        /**
         * Equality looks only at uid and ignores every other field. An entry whose uid is null
         * equals only itself.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof LiveList2Bean) {
                // Worked case: with a.uid = "7" and b.uid = null, a.equals(b) calls
                // "7".equals(null) and gets false. b.equals(a) is false because b.uid is null and
                // the two are different objects, so the relation stays symmetric.
                return this == obj || (this.uid != null && this.uid.equals(((LiveList2Bean) obj).uid));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mirrors equals: entries with the same non-null uid hash alike, and a null uid falls
            // back to the identity hash. For example, two entries with uid "42" and different
            // titles collide, and a HashSet keeps only the first. Because uid is a public mutable
            // field, changing it while the entry sits in a hashed collection leaves the entry
            // under its old hash, and lookups then miss it.
            return uid != null ? uid.hashCode() : super.hashCode();
        }

        /**
         * Sets only itemType. Every other field starts as null, 0 or false.
         */
        public LiveList2Bean(int itemType) {
            this.itemType = itemType;
        }
        public String country_number;

        public String game_icon;

        public String gam_cover;

        public String live_play_type;
        public String pk_level_icon;//pk bg
        public int pk_type;//pk type
        public List<String> tag;
        public ChatMsgUserTag honor_tag;
        public String province_top_text;
        /**
         * multi_pk_status and is_pk are ints, so callers compare codes rather than booleans. The
         * setters store any int.
         */
        public int multi_pk_status;
        public int is_pk;

        public String getCountry_number() {
            return country_number;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public String live_level;

        public String getNickname() {
            return nickname;
        }

        public String live_count;

        public String getLive_level() {
            return live_level;
        }

        public String getLive_count() {
            return live_count;
        }

        public String getGender() {
            return gender;
        }

        public String getTitle() {
            return title;
        }

        public int getMulti_pk_status() {
            return multi_pk_status;
        }

        public int getPk_type() {
            return pk_type;
        }

        public String getPk_level_icon() {
            return pk_level_icon;
        }

        public int getIs_pk() {
            return is_pk;
        }

        public int getChosen() {
            return chosen;
        }

        public String getList_play_url() {
            return list_play_url;
        }

        public String getLive_play_type() {
            return live_play_type;
        }

        public List<String> getLive_tags() {
            return live_tags;
        }

        public String getRoom_icon() {
            return room_icon;
        }

        public List<String> getTag() {
            return tag;
        }

        public String getView_count() {
            return view_count;
        }

        public String getCity() {
            return city;
        }

        public DisplayColor getDisplayColor() {
            return display_color;
        }

        /**
         * room_tag and room_tag_key are set separately, so a tag string and its key can disagree.
         * Nothing here links them.
         */
        public String room_tag_key;

        public  int getHostRank(){
            return hostRank;
        }
        public String getRoom_tag() {
            return room_tag;
        }

        public String getRoom_tag_key() {
            return room_tag_key;
        }

        public String room_tag;

        public int getRoom_hour_rank() {
            return room_hour_rank;
        }

        public String getRoom_notice() {
            return room_notice;
        }
        /**
         * Uses the is prefix for the boolean, so bean introspection reports the property as
         * has_live_house. The value is false until set.
         */
        public boolean isHas_live_house() {
            return has_live_house;
        }

     public ChatMsgUserTag getHonor_tag() {
            return honor_tag;
        }

        public void setHonor_tag(ChatMsgUserTag honor_tag) {
            this.honor_tag = honor_tag;
        }
     public List<String> getChosen_avatars() {
            return chosen_avatars;
        }

        public void setChosen_avatars(List<String> chosen_avatars) {
            this.chosen_avatars = chosen_avatars;
        }

     public void setLive_count(String live_count) {
            this.live_count = live_count;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setMulti_pk_status(int multi_pk_status) {
            this.multi_pk_status = multi_pk_status;
        }

        public void setPk_type(int pk_type) {
            this.pk_type = pk_type;
        }

        public void setPk_level_icon(String pk_level_icon) {
            this.pk_level_icon = pk_level_icon;
        }

        public void setChosen(int chosen) {
            this.chosen = chosen;
        }

        public void setIs_pk(int is_pk) {
            this.is_pk = is_pk;
        }

        public void setLive_play_type(String live_play_type) {
            this.live_play_type = live_play_type;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setView_count(String view_count) {
            this.view_count = view_count;
        }

        public void setLive_level(String live_level) {
            this.live_level = live_level;
        }

        public void setDisplayColor(DisplayColor display_color) {
            this.display_color = display_color;
        }

        public void setGame_icon(String game_icon) {
            this.game_icon = game_icon;
        }

        public void setHostRank(int hostRank) {
            this.hostRank = hostRank;
        }

        public void setCountry_number(String country_number) {
            this.country_number = country_number;
        }

        public void setLive_tags(List<String> live_tags) {
            this.live_tags = live_tags;
        }

        public void setVoice_tags(List<String> voice_tags) {
            this.voice_tags = voice_tags;
        }

        public List<String> getVoice_tags() {
            return voice_tags;
        }

        public String getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public String getOnline_count() {
            return online_count;
        }

        public String getSuper_party_icon() {
            return super_party_icon;
        }

        public String getRoom_enter_cover() {
            return room_enter_cover;
        }

        public String getRoom_server() {
            return room_server;
        }

        public String getRoomid() {
            return roomid;
        }

        public String getProvince_top_text() {
            return province_top_text;
        }

        public String getSign() {
            return sign;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRoom_cover() {
            return room_cover;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setHas_live_house(boolean has_live_house) {
            this.has_live_house = has_live_house;
        }

        public void setList_play_url(String list_play_url) {
            this.list_play_url = list_play_url;
        }

        public void setOnline_count(String online_count) {
            this.online_count = online_count;
        }

        public void setProvince_top_text(String province_top_text) {
            this.province_top_text = province_top_text;
        }

        public void setRoom_cover(String room_cover) {
            this.room_cover = room_cover;
        }

        public void setRoom_enter_cover(String room_enter_cover) {
            this.room_enter_cover = room_enter_cover;
        }

        public void setRoom_hour_rank(int room_hour_rank) {
            this.room_hour_rank = room_hour_rank;
        }

        public void setRoom_icon(String room_icon) {
            this.room_icon = room_icon;
        }

        public void setRoom_notice(String room_notice) {
            this.room_notice = room_notice;
        }

        public void setRoom_server(String room_server) {
            this.room_server = room_server;
        }

        public void setRoom_tag(String room_tag) {
            this.room_tag = room_tag;
        }

        public void setRoom_tag_key(String room_tag_key) {
            this.room_tag_key = room_tag_key;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSuper_party_icon(String super_party_icon) {
            this.super_party_icon = super_party_icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Public fields only, with no accessors. img_serial starts at 0, while rank and city_name
     * start at null.
     */
    public static class CityRankBean {
        public String rank;
        public String city_name;
        public int img_serial;
    }

    /**
     * Only bg and text have accessors. start and end are reached solely through the public fields.
     */
    public static class DisplayColor {

        public String bg;
        public String end;
        public String start;
        public String text;

        public String getBg() {
            return bg;
        }

        public void setBg(String bg) {
            this.bg = bg;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }


    /**
     * Holds one icon string and has an explicit no-arg constructor. The icon stays null until set.
     */
    public static class LiveHouse {
        public String icon;

        public LiveHouse() {

        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
