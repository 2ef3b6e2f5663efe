/*
 * Builds RxJava's computation, io, new-thread, single and trampoline schedulers once at class load
 * and exposes three of them through RxJavaPlugins hooks. Each scheduler lives in its own holder
 * class, which is initialized only when its supplier's call() first reads it. The static block
 * passes each supplier to the matching RxJavaPlugins init method, which can substitute an
 * installed init handler. Each public accessor applies the current on-scheduler handler on every
 * call, so handlers installed later still take effect.
 */
package app.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

public abstract class Schedulers {

    static final Scheduler computationFactory;

    static final Scheduler ioFactory;

    static final Scheduler newThreadFactory;

    static final Scheduler baseScheduler;

    static final Scheduler singleFactory;

    /**
     * Suppliers defer creating a scheduler until RxJavaPlugins asks for it, and that may never
     * happen when an init handler replaces it.
     */
    static final class IoSupplier implements Callable<Scheduler> {

        @Override
        public Scheduler call() {
            return IoHolder.DEFAULT;
        }
    }

    static abstract  class SingleHolder{
        /**
         * Initialized when SingleHolder is first touched, so the scheduler is built once,
         * thread-safely, by the JVM.
         */
        static  final Scheduler DEFAULT=new io.reactivex.internal.schedulers.SingleScheduler();
    }
    static final class ComputationSupplier implements Callable<Scheduler> {

        @Override
        public Scheduler call() {
            return ComputationHolder.DEFAULT;
        }
    }

    static abstract class ComputationHolder{
        static final Scheduler DEFAULT=new io.reactivex.internal.schedulers.ComputationScheduler();
    }


    static final class SingleSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return SingleHolder.DEFAULT;
        }
    }

    static abstract class IoHolder{
        static final Scheduler DEFAULT=new io.reactivex.internal.schedulers.IoScheduler();
    }

    static final class NewThreadSupplier implements Callable<Scheduler> {

        @Override
        public Scheduler call() {
            return NewThreadHolder.DEFAUT;
        }
    }

    static abstract  class NewThreadHolder{
        static  final Scheduler DEFAUT=new io.reactivex.internal.schedulers.NewThreadScheduler();
    }

    static {
        ComputationSupplier supplier=new ComputationSupplier();
        computationFactory=RxJavaPlugins.initComputationScheduler(supplier);

        IoSupplier ioSupplier=new IoSupplier();
        ioFactory=RxJavaPlugins.initIoScheduler(ioSupplier);

        NewThreadSupplier newThreadSupplier =new NewThreadSupplier();
        newThreadFactory=RxJavaPlugins.initNewThreadScheduler(newThreadSupplier);

        // The trampoline scheduler runs queued work on the calling thread; it is taken directly,
        // without any plugin init hook.
        baseScheduler=TrampolineScheduler.instance();

        SingleSupplier singleSupplier=new SingleSupplier();
        singleFactory=RxJavaPlugins.initSingleScheduler(singleSupplier);
    }

    public Schedulers() {
    }

    /**
     * The plugin hook runs on every call instead of the result being cached, so each caller sees
     * the handler that is current at that moment.
     */
    public static Scheduler ioScheduler(){
        return RxJavaPlugins.onIoScheduler(ioFactory);
    }

    public static Scheduler computationScheduler(){
        return RxJavaPlugins.onComputationScheduler(computationFactory);
    }

    public static Scheduler singleScheduler(){
        return RxJavaPlugins.onSingleScheduler(singleFactory);
    }


}
