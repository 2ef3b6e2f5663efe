/*
 * Sends a gift request through MessageBridge and turns the JSON reply into a gift item for the
 * caller. The request arguments travel in the caller's map, with a staff id added when one is
 * given. The reply's gift_log and coin_log entries are read under the logged-in user's uid, and
 * the coin values decide whether the gift counts as sent by this user. A single shared loader is
 * created on the first getInstance() call. The caller gets onSuccess with the parsed item, which
 * may be null, or onFailure when the request fails.
 */
package app.message;

import android.content.Context;
import android.text.TextUtils;

import com.mivotec.im.Login;
import com.mivotec.im.model.Coin_log;
import com.belviria.common.utils.JSONUtil;
import com.model.GiftList;
import com.model.Message;
import com.model.MessageState;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.ResponseCallback;

public class GiftMessageLoader {
    private static GiftMessageLoader instance;

    public interface GiftCallback {
        void onFailure();

        void onSuccess(GiftList.GiftItem item);
    }

    /**
     * Creates the loader on the first call and returns the same one afterwards.
     */
    public static GiftMessageLoader getInstance() {
        if (instance == null) {
            instance = new GiftMessageLoader();
        }
        return instance;
    }

    public void loadGiftMessage(Context context, final int mode, String url, String myuid, String recipientid,
                                String msg, String staff_id, HashMap args, final GiftCallback callback) {
        // With mode 0 the method returns at once, so neither callback method ever runs.
        if (mode == 0) {
            return;
        }
        // The caller's args map is changed in place whenever staff_id is non-empty.
        if (!TextUtils.isEmpty(staff_id)) {
            args.put("staff_id", staff_id);
        }
        MessageBridge.sendRequest(context, url, args, new ResponseCallback(){
            @Override
            public void onSuccess(Object response) {
                onGiftResponse((JSONObject) response);
            }
            @Override
            public void onError(int code, String msg) {
                // A failure only reaches the caller when a callback was given; code and msg are
                // not passed on.
                GiftCallback gift = callback;
                if (gift != null) {
                    gift.onFailure();
                }
            }
            public void onGiftResponse(JSONObject data) {
                // The msg field is parsed into a Message, which later gets its timestamp and state
                // set.
                Message compat = JSONUtil.INSTANCE.fromJSON(data.optString("msg"), Message.class);
                GiftList.GiftItem item = null;

                try {
                    // Without a gift_log object, item stays null and onSuccess still fires, with
                    // null.
                    if (data.optJSONObject("gift_log") != null) {
                        JSONObject log = data.getJSONObject("gift_log");
                        // The gift entry is keyed by the logged-in user's uid; if that key is
                        // missing, getString throws and the rest of the try block is skipped.
                        item = JSONUtil.INSTANCE.fromJSON(log.getString(Login.INSTANCE.getUid()), GiftList.GiftItem.class);

                        // 金币为负数表示礼物是自己送出的
                        if (data.optJSONObject("coin_log") != null) {
                            Coin_log coinlog = JSONUtil.INSTANCE.fromJSON(data.optJSONObject("coin_log").optString(Login.INSTANCE.getUid()), Coin_log.class);
                            // For example, coins of -10 marks the gift as sent by this user, while
                            // coins of 0 with money of 5 marks it as not sent by this user. When
                            // neither test holds, the flag keeps its parsed value.
                            if (coinlog != null && item != null && coinlog.getCoins() < 0) {
                                item.setSendByMyself(true);
                            } else if (coinlog != null && item != null && coinlog.getMoney() > 0) {
                                item.setSendByMyself(false);
                            }
                        }

                        if (compat != null) {
                            // s_t_ms gives the creation time in milliseconds; getLong throws when
                            // the field is absent.
                            compat.setCreated_at_ms(data.getLong("s_t_ms"));
                        }
                    }
                    if (compat != null) {
                        compat.setState(MessageState.NORMAL);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Success is reported even after a JSONException, with whatever item was parsed
                // before the exception.
                GiftCallback gift = callback;
                if (gift != null) {
                    gift.onSuccess(item);
                }
            }
        });
    }
}
