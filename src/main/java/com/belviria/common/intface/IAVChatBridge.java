package com.belviria.common.intface;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.belviria.common.msgserver.MsgService;
import com.model.ChatConnectModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 1v1 视频/语音通话模块对外提供的能力
 */
public interface IAVChatBridge {
    void avChatStatusObserver(LifecycleOwner owner, Function0<Unit> callback);

    void call(Context activity, int toUid, String datingCover, String avatar, String nickname, String age,
              String gender, String countryNumber, boolean isVideo, String createdFrom, String createDotFrom,
              Function2<Boolean, Boolean, Unit> callback);

    Observer<Object> addAvChatStatusObserver(View view, Function0<Unit> callIngCallback, Function0<Unit> uiResetCallback);

    Observer<Object> addAvChatStatusObserverToLive(AppCompatActivity activity, View view, Function0<Unit> callIngCallback,
                                                   Function0<Unit> uiResetCallback);

    void removerAvChatStatusObserver(Observer<Object> observer);

    boolean isChatting();

    boolean isSpeedDating();

    boolean isCalling();

    boolean inAVChat();

    void cancelCall();

    void removeCall();

    int callerId();

    void endAvChat(Context context);

    String avCoinChatId();

    int avRemoteUid();

    void videoInviteCancel(String toUid, Function1<String, Unit> callback);

    void showGiftPickDialog(String tag, int uid, String nickName, String avatar);

    void showVideoEffectViewPopupWindow(Context context, String videoEffect1080p, String videoEffect540p, String pagResource);

    void initPopHandle(MsgService context);

    void setAppBackgroundStatusPop(boolean isBackground);

    void handleIncomingTelegramMessagePop(String type, String msg);

    void handleIncomingTelegram(String type, String msg);

    void answer(int uid);

    void answerCallFailed(int uid);

    void onHangUp(int uid);

    void notAnswer(int uid);

    void updateCalling(int uid, String createdFrom, String createDotFrom);

    void hideGiftPickerView();

    void hideRoomMessageView(Context context);

    boolean checkInRoom();

    boolean notInRoom();

    boolean videoChatSwitch();

    void setVideoChatSwitch(boolean open);

    void startAvChat(Context context);

    String getAvRoomId();

    int beCallerId();

    void chatCancel();

    boolean isAVChatActivity(Context context);

    void chatStart(ChatConnectModel connectModel);

    void updateHeatAvchatParam(Map<String, String> params);
}
