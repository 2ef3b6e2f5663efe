/*
 * Receives a video edit result or an error message; onCancel gets the interceptor chain and
 * answers with a boolean.
 */
package app.media;

import com.quavato.videoedit.crop.model.VideoEditResult;
import com.quavato.videoedit.interceptor.InterceptorChain;

/**
 * 拦截器结果接口
 */
public interface VideoEditCallback {

    void cropPath(VideoEditResult result);
    
    void error(String error);

    boolean onCancel(InterceptorChain chain);
}
