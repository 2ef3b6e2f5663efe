package app.net.request;

import model.HttpResponse;
import model.UrlEntry;

import java.util.HashMap;

/**
 * 重试处理
 */
public interface RetryHandler{

    /**
     * 请求方法
     * @param newUrl  新的url
     * @param newEntry 重新的分配使用的Url节点
     * @param params 参数集合
     * @param baseUrl 基础url
     * @param cache   是否启用缓存
     * @param enctype 加密方式
     * @param lastResult 上次请求的结果
     * @param retryTimes 重试次数
     */
    Object requestWithRetry(String newUrl, UrlEntry newEntry, HashMap params, String baseUrl, boolean cache, String enctype, HttpResponse lastResult, int retryTimes);

}
