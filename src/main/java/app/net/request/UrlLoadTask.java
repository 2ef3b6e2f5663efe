/*
 * Runs one URL request as a Callable. On a 401 or 500 status it retries by switching the task's
 * own fields to another route entry and calling call() again on the same instance. call()
 * validates the URL, executes it and records speed or error counts in UrlRepository.
 * retryOnExpired and reloadUrl pick the next entry, update currentEntry, currentUrl and
 * retryIndex, and then recurse. The retry index grows by one per attempt, and recursion stops once
 * it would exceed maxRetry. After a retry the fields describe the last attempt, not the one passed
 * to the constructor.
 */
package app.net.request;

import network.HttpErrorHandler;
import network.ParamChecker;
import network.StringChecker;
import network.UrlHelper;
import network.UrlRepository;
import model.HttpResponse;
import model.RequestStats;
import model.UrlEntry;
import logging.Logger;

import java.util.concurrent.Callable;

/**
 * url加载任务
 */
public class UrlLoadTask implements Callable {

    private String currentUrl;

    private String baseUrl;

    private boolean cacheEnabled;

    private UrlEntry currentEntry;

    private String platform;

    /**
     * Read on every call() to get the stats object; retries never reassign it, so each nested
     * attempt takes its stats from the same response.
     */
    private HttpResponse previousResponse;

    /**
     * Counts the retries already taken; the constructor overwrites this initial value.
     */
    private int retryIndex = 0;

    /**
     * Upper bound for retryIndex; in reloadUrl, the attempt that reaches this bound uses the
     * default route entry.
     */
    private int maxRetry = 3;

    /**
     * 任务初始化
     *
     * @param url           构建的url
     * @param entry         选择的Url节点
     * @param baseUrl       原始url(参数化)
     * @param cacheEnabled  是否使用cache
     * @param platform      平台
     * @param lastResult    上次请求结果
     * @param retryIndex    重试计数
     */
    public UrlLoadTask(String url,UrlEntry entry,String baseUrl,boolean cacheEnabled,String platform,HttpResponse lastResult,int retryIndex) {

        this.currentUrl = url;//构建好的url

        this.baseUrl = baseUrl;//原始url

        this.currentEntry = entry;

        this.cacheEnabled = cacheEnabled;//启用缓存

        this.platform = platform;

        this.previousResponse = lastResult;

        this.retryIndex = retryIndex;

    }


    @Override
    public HttpResponse call() {

        Logger.log("请求的url:" + this.currentUrl);

        if (!StringChecker.isValid(this.currentUrl)) return null;

        if (!StringChecker.isValid(this.baseUrl)) return null;

        // Unlike RetryLoader, the base URL must also pass ParamChecker before any request is sent.
        if (!ParamChecker.check(this.baseUrl)) return null;

        HttpResponse response = null;

        try {

            RequestStats stats = previousResponse != null ? previousResponse.getStats() : null;

            String entryUrl = currentEntry.url;

            response = RequestFactory.createRequest().execute(this.currentUrl, entryUrl, this.baseUrl, this.platform, currentEntry, this.previousResponse, stats);

            // Without a previous response there is no stats object, so the result is returned
            // without recording or retrying.
            if (response == null || stats == null) return response;

            int status = response.getCode();

            HttpErrorHandler.handleStatus(response,status);

            if (status <= 0) return response;

            switch (status) {

                case 200://访问正常(ne)(统计连接成功的速度)
                    float currentSpeed = response.getSpeed();

                    //统计url speed
                    UrlRepository.statsMap.put(UrlHelper.buildCacheKey(entryUrl, baseUrl, platform, "c"), currentSpeed);

                    //统计全局访问速度
                    UrlRepository.recordSpeed(currentEntry, currentSpeed);

                    UrlRepository.recordEvent(entryUrl,baseUrl,platform,"ne");

                    break;

                case 401://url过期(e)
                    stats.counter.incrementAndGet();

                    UrlRepository.statsMap.put(UrlHelper.buildCacheKey(entryUrl, this.baseUrl, this.platform, "se"), stats.counter.intValue());

                    HttpResponse expiredRetry = retryOnExpired(this.currentUrl, response, retryIndex);

                    if (expiredRetry != null) response = expiredRetry;

                    break;

                case 500://重新加载(e)
                    stats.counter.incrementAndGet();

                    UrlRepository.statsMap.put(UrlHelper.buildCacheKey(entryUrl, this.baseUrl, this.platform, "se"), stats.counter.intValue());

                    // The nested call() runs on this same task. A retry that ran gives its result
                    // in place of the response above.
                    HttpResponse reloadRetry = reloadUrl(this.currentUrl, retryIndex);

                    if (reloadRetry != null) response = reloadRetry;

                    break;

                default://其他网络错误(e)
                    stats.counter.incrementAndGet();

                    UrlRepository.statsMap.put(UrlHelper.buildCacheKey(entryUrl, this.baseUrl, this.platform, "se"), stats.counter.intValue());

                break;

            }

        } catch (Exception | Error e) {

            if (Logger.enabled)

            e.printStackTrace();

        }

        return response;

    }


    /** @return the retry's result, or null when no retry ran */
    private HttpResponse reloadUrl(String sessionKey, int index) {

        try {

            // Example with maxRetry 3: index 0 or 1 loads route entry 1 or 2, index 2 reaches the
            // bound and loads the default entry, and index 3 returns null.
            if (index + 1 <= maxRetry) {

                if (index + 1 < maxRetry) {//路由表中的下一项

                    UrlEntry entry = UrlRepository.entryAt(index + 1);

                    if (entry != null && StringChecker.isValid(entry.url)) {

                        String newUrl = UrlHelper.rebuildUrl(entry.url, null, sessionKey);

                        Logger.log("reLoad", newUrl);

                        // The fields are updated before call() because call() reads only the
                        // fields, not arguments; this leaves the task pointing at the new entry
                        // even if that attempt fails.
                        currentEntry = entry;

                        currentUrl = newUrl;

                        retryIndex = index + 1;

                        return call();

                    }

                } else if (index + 1 == maxRetry) {//默认路由

                    UrlEntry entry = UrlRepository.getEntry(UrlRepository.defaultKey);

                    if (entry != null && StringChecker.isValid(entry.url)) {

                        String newUrl = UrlHelper.rebuildUrl(entry.url, null, sessionKey);

                        Logger.log("reLoad", newUrl);

                        currentEntry = entry;

                        currentUrl = newUrl;

                        retryIndex = index + 1;

                        return call();

                    }

                }

            }

        } catch (Exception | Error e) {

             if(Logger.enabled)

                 e.printStackTrace();

        }

        return null;
    }



    /** @return the retry's result, or null when no retry ran */
    private HttpResponse retryOnExpired(String sessionKey, HttpResponse response, int index) {


        if (response == null) return null;

        try {

            //url时间过期
            if (response.getMessage().contains("Ts is expired")) {

                // Unlike reloadUrl, the expired path uses the route table even at the bound, so
                // index 2 loads entry 3.
                if (index + 1 <= maxRetry) {

                    UrlEntry entry = UrlRepository.entryAt(index + 1);

                    if (entry != null && StringChecker.isValid(entry.url)) {

                        // The replacement URL is built from the base URL, the entry URL, the
                        // platform, the cache flag and the failing response's data.
                        String url = UrlRepository.buildUrl(this.baseUrl, entry.url, this.platform, cacheEnabled,
                                response.getData());

                        if (!StringChecker.isValid(url)) return null;

                        Logger.log("reurl:" + url);

                        currentEntry = entry;

                        currentUrl = url;

                        retryIndex = index + 1;

                        return call();
                    }

                }

                return null;
            }

            // A 401 without the expiry text falls back to the reload path; a null message throws
            // and is caught, returning null.
            if (index + 1 > maxRetry) return null;

            return reloadUrl(sessionKey, retryIndex);

        } catch (Exception | Error e) {

           if(Logger.enabled)

            e.printStackTrace();
        }

        return null;
    }

}
