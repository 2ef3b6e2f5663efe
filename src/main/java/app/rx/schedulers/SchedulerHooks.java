/*
 * Resolves RxJava schedulers through optional hook functions held in volatile static fields.
 * initScheduler calls the Callable directly when no init hook is set, or otherwise passes the
 * Callable to the hook. decorateScheduler passes a scheduler through the scheduler hook if one is
 * set. Thrown checked exceptions are rethrown via Exceptions.propagate, and a null result becomes
 * a NullPointerException.
 */
package app.rx.schedulers;

import io.reactivex.Scheduler;

import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import io.reactivex.exceptions.Exceptions;

/**
 * 调度器钩子工具类；
 */
public abstract class  SchedulerHooks {

    private static volatile Function initHandler;



    /**
     * Hook调用函数
     */
    static  Object applyHandler(Function handler, Object arg) {
        try {
            return handler.apply(arg);
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }

    /**
     * 通过初始化Hook获取调度器
     */
    public static Scheduler initScheduler(Callable scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            // The volatile field is read once into a local, so the null test and the call use the
            // same handler.
            Function f = initHandler;
            return f == null ? createDefaultScheduler(scheduler) : callWithHandler(f, scheduler);
        }
    }

    private static volatile Function schedulerHandler;
    /**
     * 装饰调度器
     */
    public static  Scheduler decorateScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            Function f = schedulerHandler;
            return f == null ? scheduler : (Scheduler)applyHandler(f, scheduler);
        }
    }



    /**
     * 从Callable获取调度器
     */
    static  Scheduler createDefaultScheduler(Callable scheduler) {
        // Exceptions.propagate rethrows runtime exceptions and errors unchanged, so the
        // NullPointerException below reaches the caller as is; checked exceptions are wrapped in a
        // RuntimeException.
        try {
            Scheduler result = (Scheduler)scheduler.call();
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            } else {
                return result;
            }
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }

    /**
     * 通过Hook函数获取调度器
     */
    static  Scheduler callWithHandler(Function handler, Callable scheduler) {
        Scheduler result = (Scheduler)applyHandler(handler, scheduler);
        if (result == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        } else {
            return result;
        }
    }
}
