/*
 * Exposes native actions to script running in a WebView. Each @JavascriptInterface method can be
 * called from JavaScript and forwards to one of these: the held IWebViewPage, a toast, a VIEW
 * intent, a Clickable, or an app-wide LiveData. getdata turns a JSON request description into a
 * Retrofit GET or POST through RetrofitManager and WebViewApiService. It then answers the script
 * by loading a "javascript:" URL that calls the function named in the request. The Context starts
 * activities, is handed to Clickable and supplies the lifecycle owner for requests.
 */
package com.belviria.common.activity.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.belviria.CommonApp;
import com.belviria.common.ToastUtils;
import com.belviria.common.constants.CreateInType;
import com.belviria.common.pop.PopLoading;
import com.belviria.common.troll.BaseResponse;
import com.belviria.common.troll.NetSubscriber;
import com.belviria.common.troll.RetrofitManager;
import com.belviria.common.utils.ExtensionsKt;
import com.belviria.common.utils.Log;
import com.belviria.common.utils.TranslateResource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class LKJSObject implements Serializable {
    private Context context;
    private IWebViewPage webViewPage;
    /**
     * Uses the runtime class's simple name, so a subclass reports its own name when getJSClass
     * shows it.
     */
    private String TAG = this.getClass().getSimpleName();
    /**
     * Leaves webViewPage null, so any method that calls webViewPage needs the two-argument
     * constructor.
     */
    public LKJSObject(Context context) {
        this.context=context;
    }

    public LKJSObject(Context context, IWebViewPage webViewPage) {
        this.context = context;
        this.webViewPage = webViewPage;
    }


    @JavascriptInterface
    public void close() {
        webViewPage.close();
    }

    @JavascriptInterface
    public void getJSClass() {
        ToastUtils.INSTANCE.showToast(TAG);
    }

    @JavascriptInterface
    public void onPageLoaded() {
        webViewPage.onPageLoaded();
    }

    /**
     * Expects a JSON object with action, title and a params object. optString gives an empty
     * string for a missing key and optJSONObject gives null, so {"action":"x"} builds
     * Clickable("x", "", null, 0). Malformed JSON or a failure inside performClick is printed and
     * swallowed, and the script gets no error back.
     */
    @JavascriptInterface
    public void createAction(String data) {
        try {
            Log.INSTANCE.i("dev",data);
            JSONObject json = new JSONObject(data);
            String action = json.optString("action");
            String title = json.optString("title");
            JSONObject paramsJson = json.optJSONObject("params");
            Clickable clickable = new Clickable(
                    action,
                    title,
                    paramsJson,
                    0);
            clickable.performClick(context, webViewPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any positive duration gives LENGTH_LONG and zero or negative gives LENGTH_SHORT; the number
     * is not used as a time, so 1 and 5000 both show a long toast.
     */
    @JavascriptInterface
    public void createTip(String msg, int duration) {
        ToastUtils.INSTANCE.showToast(msg, duration > 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /**
     * Uses an implicit ACTION_VIEW intent; if no installed app handles the URL, startActivity
     * throws ActivityNotFoundException, which is not caught here.
     */
    @JavascriptInterface
    public void openOutUrl(String url) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Expects JSON with type, url, callBackName and optional headers and params objects. Values
     * are read with optString, so non-string values become text: {"page":2} puts "2" into
     * paramMap. Only a type of exactly "post" selects POST; "POST" or a missing type goes to GET.
     */
    @JavascriptInterface
    public void getdata(String data) {
        try {
            JSONObject json = new JSONObject(data);
            String type = json.optString("type");
            String url = json.optString("url");
            String callBackName = json.optString("callBackName");
            JSONObject headerJson = json.optJSONObject("headers");
            JSONObject paramsJson = json.optJSONObject("params");
            Map<String, String> headerMap = new HashMap<>();
            Map<String, String> paramMap = new HashMap<>();


            if (headerJson != null) {
                Iterator<String> iterator = headerJson.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    headerMap.put(key, headerJson.optString(key));
                }
            }
            if (paramsJson != null) {
                Iterator<String> iterator = paramsJson.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    paramMap.put(key, paramsJson.optString(key));
                }
            }
            // Tags only URLs without /game/wheel. limo/create is checked first, so a URL
            // containing both paths gets BUY_LIMO. The tag is put after the script's params are
            // copied, so it replaces any dot_create_from the script sent.
            if (!url.contains("/game/wheel")) {
                if (url.contains("limo/create")) {
                    paramMap.put("dot_create_from", CreateInType.BUY_LIMO.getValue());
                } else if (url.contains("ward/create")) {
                    paramMap.put("dot_create_from", CreateInType.BUY_WARD.getValue());
                }
            }
            // Put last, so it overrides any param_show_toast value that came from the script.
            paramMap.put("param_show_toast", "not_show");
            if (type.equals("post")) {
                RetrofitManager.Companion.performRequest(
                        RetrofitManager.Companion.getService(WebViewApiService.class)
                                .doPostURL(headerMap, url, paramMap),
                        new NetSubscriber<BaseResponse<String>>() {

                            @Override
                            public void onNextEvent(BaseResponse<String> t) {
                                // On success the data is spliced in as raw text, so it must
                                // already be a JavaScript expression: with callBackName cb and
                                // data {"a":1}, the page loads javascript:cb({"a":1}). Any other
                                // code passes an object with that code as err_code and the
                                // localized request_error text.
                                if (t.getCode() == BaseResponse.CODE_SUCCESS) {
                                    webViewPage.loadUrl("javascript:" + callBackName + "(" + t.getData() + ")");
                                } else {
                                    webViewPage.loadUrl("javascript:" + callBackName + "({\"err_code\":" + t.getCode() + ",\"err_msg\":\"" + TranslateResource.INSTANCE.getStringResources("request_error", new Object[0]) + "\"})");
                                }

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                super.onError(e);
                                // Transport failures report err_code -1 after the base handler
                                // runs, then hide the shared loading popup.
                                webViewPage.loadUrl("javascript:" + callBackName + "({\"err_code\":-1,\"err_msg\":\"" + TranslateResource.INSTANCE.getStringResources("request_error", new Object[0]) + "\"})");
                                PopLoading.INSTANCE.hide();
                            }
                        },
                        true,
                        ExtensionsKt.getLifecycleOwner(context),
                        Lifecycle.Event.ON_DESTROY,
                        false
                );
            } else {
                // Reports back exactly as the POST branch does; only the service method differs.
                RetrofitManager.Companion.performRequest(
                        RetrofitManager.Companion.getService(WebViewApiService.class)
                                .doGetURL(headerMap, url, paramMap),
                        new NetSubscriber<BaseResponse<String>>() {

                            @Override
                            public void onNextEvent(BaseResponse<String> t) {
                                if (t.getCode() == BaseResponse.CODE_SUCCESS) {
                                    webViewPage.loadUrl("javascript:" + callBackName + "(" + t.getData() + ")");
                                } else {
                                    webViewPage.loadUrl("javascript:" + callBackName + "({\"err_code\":" + t.getCode() + ",\"err_msg\":\"" + TranslateResource.INSTANCE.getStringResources("request_error", new Object[0]) + "\"})");

                                }

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                super.onError(e);
                                webViewPage.loadUrl("javascript:" + callBackName + "({\"err_code\":-1,\"err_msg\":\"" + TranslateResource.INSTANCE.getStringResources("request_error", new Object[0]) + "\"})");
                                PopLoading.INSTANCE.hide();
                            }
                        },
                        true,
                        ExtensionsKt.getLifecycleOwner(context),
                        Lifecycle.Event.ON_DESTROY,
                        false
                );
            }

        } catch (Exception e) {
            // Parsing or request-building failures end here without calling the named callback, so
            // the script waiting on it gets no reply.
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void hideProgress(){
        webViewPage.hideProgress();
    }

    @JavascriptInterface
    public void sign_in_success() {
        Log.INSTANCE.e("sign_in_success", "=======签到成功=========");
        // Uses postValue because bridge methods run on a WebView background thread; observers
        // receive 1 on the main thread.
        CommonApp.INSTANCE.getTodayCheckedLiveData().postValue(1);
    }
}
