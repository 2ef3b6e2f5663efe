package model;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counters carried from one attempt of a request to its retries.
 */
public class RequestStats {

    /** Failed attempts so far. */
    public final AtomicInteger counter = new AtomicInteger();
}
