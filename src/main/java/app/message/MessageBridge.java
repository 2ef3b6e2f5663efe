/*
 * Sends a message request and turns the reply into a single callback result. sendRequest hands the
 * map to MessageApiProvider, which routes a text reply to handleResponse and a failure to
 * handleError. handleResponse parses the reply as JSON and chooses between onSuccess and a
 * numbered onError. A "no_auth" error code is handled by a dialog that leads to the auth screen
 * instead.
 */
package app.message;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.belviria.CommonApp;
import com.belviria.common.pop.ConfirmDialog;
import com.belviria.common.provider.MessageApiProvider;
import com.belviria.common.utils.TranslateResource;

import java.util.HashMap;

import kotlin.Unit;

import org.json.JSONObject;

import app.network.ResponseCallback;

public abstract class MessageBridge {

    public static void sendRequest(Context context, String requestTag, HashMap map, ResponseCallback responseCallback){
        // The LifecycleOwner is passed only when the context implements it; otherwise null is
        // passed.
        new MessageApiProvider((LifecycleOwner)(context instanceof LifecycleOwner ? context : null))
                .sendMessage(map, s -> handleResponse(context,responseCallback,s),throwable -> handleError(responseCallback,throwable));
    }

    // Error codes passed to the callback: 2 status error, 3 parse exception, 4 request failure,
    // 7 ad video chat operate data, 8 vip operate data
    private static Unit handleResponse(Context context, ResponseCallback responseCallback,String response){
        try {
            JSONObject object = new JSONObject(response);
            // The reply is checked for no_auth only when both err_code and err_msg are present.
            if (object.has("err_code") && object.has("err_msg")){
                String errCode = object.getString("err_code");
                String errMsg = object.getString("err_msg");
                if (errCode.equals("no_auth")){
                    ConfirmDialog.obtain()
                            .setContent(errMsg)
                            .setConfirmListener(view -> goToAuthName(context, view))
                            .setOkText(TranslateResource.INSTANCE.getStringResources("go_to_certification"))
                            .show(context);
                    // On this path the callback gets neither onSuccess nor onError.
                    return null;
                }
            }
            // When the bridge listener returns true, the reply's "operate" field decides the error
            // code: 7 or 8 with operate_data, or 2 otherwise.
            if (CommonApp.INSTANCE.getIBridgeListener().showErrorCode(context,object)){
                if (object.has("operate")){
                    String operate = object.optString("operate");
                    if ("ad_video_chat_text".equals(operate)){
                        // With operate "ad_video_chat_text" but no operate_data object, no
                        // callback is made.
                        if (object.has("operate_data")){
                            JSONObject operatedata = object.optJSONObject("operate_data");
                            if (operatedata != null){
                                responseCallback.onError(7, operatedata.toString());
                            }
                        }
                    }else if ("vip".equals(operate)){
                        if (object.has("operate_data")){
                            JSONObject operatedata = object.optJSONObject("operate_data");
                            if (operatedata != null){
                                responseCallback.onError(8, operatedata.toString());
                            }
                        }
                    }else {
                        responseCallback.onError(2,"status:error");
                    }
                }else {
                    responseCallback.onError(2,"status:error");
                }

            }else {
                if (object.has("status")){
                    String status = object.getString("status");
                    // The comparison is exact, so a status of "OK" or "fail" both yield error 2.
                    boolean success = status.equals("ok");
                    if (success){
                        responseCallback.onSuccess(object);
                    }else {
                        responseCallback.onError(2,"status:error");
                    }
                }else {
                    responseCallback.onError(2,"status:error");
                }
            }

        }catch (Exception e){
            e.printStackTrace();
            // Malformed JSON gives code 3. So does an exception thrown from onSuccess itself, in
            // which case the callback sees onSuccess followed by onError.
            responseCallback.onError(3,"Exception:" + e);
        }

        return null;
    }

    private static Unit handleError(ResponseCallback responseCallback,Throwable throwable){
        // Transport-level failures from the provider map to code 4, with the throwable's text
        // appended.
        responseCallback.onError(4,"Response:error:" + throwable);
        return null;
    }

    /**
     * The clicked view is ignored; only the context is forwarded.
     */
    private static void goToAuthName(Context context,View view){
        CommonApp.INSTANCE.getIBridgeListener().toAuthNameActivity(context);
    }
}
