/*
 * Sends a request and, on failure statuses, retries against other URL entries, recording speed and
 * error counts in UrlRepository along the way. requestWithRetry executes the attempt. A 401 goes
 * to handleExpired and a 500 goes to retryLoad; each builds a new URL and calls requestWithRetry
 * again with the attempt count raised by one, so the recursion ends once the count passes
 * maxRetry. A retry's response replaces the failing one as the final result. Exceptions and errors
 * inside are caught and logged, leaving null or the last response.
 */
package app.net.request;

import network.HttpErrorHandler;
import network.StringChecker;
import network.UrlHelper;
import network.UrlRepository;
import model.HttpResponse;
import model.RequestStats;
import model.UrlEntry;
import logging.Logger;

import java.util.HashMap;

/**
 * 默认重试套件
 */
public  class RetryLoader implements RetryHandler{

    /**最大重试次数*/
    private int maxRetry = 3;

    /**
     * url过期处理
     * @return the retry's result, or null when no retry ran
     */
    private HttpResponse handleExpired(String url,String baseUrl,boolean cache,String enctype,HttpResponse response,int retryTimes){

        if (response == null) return null;

        try {

            //url时间过期
            if (response.getMessage().contains("Ts is expired")) {

                // Example: a first retry arrives with retryTimes 0, so index 1 selects route-table
                // entry 1; the expired path keeps using the route table while index is at most
                // maxRetry (3).
                int index = retryTimes+1;

                if (index<= maxRetry) {

                    UrlEntry entry = UrlRepository.entryAt(index);//先取路由表子项

                    if (entry != null && StringChecker.isValid(entry.url)) {

                        // The new URL is built from the base URL, the entry URL and the failing
                        // response's data, rather than by rebuilding the entry URL as retryLoad
                        // does.
                        String newUrl = UrlRepository.buildUrl(baseUrl, entry.url, enctype, cache,
                                response.getData());

                        if (!StringChecker.isValid(newUrl)) return null;

                        Logger.log("reurl:" + newUrl);

                        return (HttpResponse) requestWithRetry(newUrl,entry,null,baseUrl,cache,enctype,response,index);

                    }

                }

                return null;
            }

            // A 401 whose message lacks the expiry text falls back to the ordinary reload path; a
            // null message throws at the contains check and is caught below, giving null.
            return retryLoad(url,baseUrl,cache,enctype,response,retryTimes);

        } catch (Exception | Error e) {

            if(Logger.enabled)

                e.printStackTrace();
        }

        return null;
    }


    /**
     * 重新加载
     * @return the retry's result, or null when no retry ran
     */
    private HttpResponse retryLoad(String sessionKey ,String baseUrl, boolean cache,String enctype ,HttpResponse response, int retryTimes) {

        int index = retryTimes+1;//重试次数叠加

        if (index > maxRetry) return null;//超出范围

        // Trace with maxRetry 3: retryTimes 0 and 1 give index 1 and 2, which are taken from the
        // route table; retryTimes 2 gives index 3, which uses the default entry; retryTimes 3
        // gives 4 and stops above.
        if (index < maxRetry) {//路由表中的下一项

            UrlEntry entry = UrlRepository.entryAt(index);//取路由列表中的键

            if (entry != null && StringChecker.isValid(entry.url)) {

                // The URL that just failed is passed as the third argument of rebuildUrl alongside
                // the entry URL.
                String newUrl = UrlHelper.rebuildUrl(entry.url, null, sessionKey);

                Logger.log("reLoad", newUrl);

                return (HttpResponse) requestWithRetry(newUrl,entry,null,baseUrl,cache,enctype,response,index);

            }

        } else if (index == maxRetry) {//默认路由

            UrlEntry entry = UrlRepository.getEntry(UrlRepository.defaultKey);

            if (entry != null && StringChecker.isValid(entry.url)) {

                String newUrl = UrlHelper.rebuildUrl(entry.url, null, sessionKey);

                Logger.log("reLoad", newUrl);

                return (HttpResponse) requestWithRetry(newUrl,entry,null,baseUrl,cache,enctype,response,index);

            }

        }

        return null;
    }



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
    @Override
    public Object requestWithRetry(String newUrl, UrlEntry newEntry, HashMap params, String baseUrl, boolean cache, String enctype, HttpResponse lastResult, int retryTimes){

        if(!StringChecker.isValid(newUrl))return  null;

        if(!StringChecker.isValid(baseUrl))return null;

        HttpResponse response = null;

        try {

            RequestStats stats = lastResult != null ? lastResult.getStats() : null;

            String entryUrl = newEntry.url;

            response = RequestFactory.createRequest().execute(newUrl, entryUrl, baseUrl, enctype, newEntry, lastResult, stats);

            // With no previous response there is no stats object to update, so the response is
            // returned as is; a call without lastResult never records statistics or retries.
            if(response == null || stats==null)
                return  response;

            int status = response.getCode();

            HttpErrorHandler.handleStatus(response,status);

            // handleStatus has already seen the response; a zero or negative code skips both
            // statistics and retries.
            if(status<=0) return  response;

            switch (status) {

                case 200://访问正常(ne)(统计连接成功的速度)
                    float currentSpeed = response.getSpeed();

                    //统计url speed
                    UrlRepository.statsMap.put(UrlHelper.buildCacheKey(entryUrl, baseUrl, enctype, "c"), currentSpeed);

                    //统计全局访问速度
                    UrlRepository.recordSpeed(newEntry, currentSpeed);

                    UrlRepository.recordEvent(entryUrl,baseUrl,enctype,"ne");

                    break;

                case 401://url过期(e)
                    stats.counter.incrementAndGet();

                    // The failure count is stored under the entry's "se" key, while a success
                    // stores its speed under the "c" key.
                    UrlRepository.statsMap.put(UrlHelper.buildCacheKey(entryUrl, baseUrl, enctype, "se"), stats.counter.intValue());

                    HttpResponse expiredRetry = handleExpired(newUrl,baseUrl,cache,enctype,response,retryTimes);

                    // The retry result, if any, replaces this 401 response; when no retry ran, the
                    // 401 response itself is returned.
                    if (expiredRetry != null) response = expiredRetry;

                    break;

                case 500://重新加载(e)
                    stats.counter.incrementAndGet();

                    UrlRepository.statsMap.put(UrlHelper.buildCacheKey(entryUrl, baseUrl, enctype, "se"), stats.counter.intValue());

                    // A retry that ran gives its result in place of this attempt's response.
                    HttpResponse reloadRetry = retryLoad(newUrl,baseUrl,cache,enctype,response,retryTimes);

                    if (reloadRetry != null) response = reloadRetry;

                    break;

                default://其他网络错误(e)
                    stats.counter.incrementAndGet();

                    UrlRepository.statsMap.put(UrlHelper.buildCacheKey(entryUrl, baseUrl, enctype, "se"), stats.counter.longValue());

                    break;

            }
        }catch (Exception | Error e){

            if (Logger.enabled) e.printStackTrace();

        }

        return  response;

    }
}
