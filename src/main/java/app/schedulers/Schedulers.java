package app.schedulers;

import g9.i_2;

import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;

/**
 * Each DEFAULT is built only when its holder class is first used. The only uses are inside the
 * suppliers' call() methods.
 */
public abstract class Schedulers {

    static final i_2 computationFactory;

    static final i_2 ioFactory;

    static final i_2 newThreadFactory;

    static final i_2 baseScheduler;

    static final i_2 singleFactory;

    static final class IoSupplier implements Callable<i_2> {

        @Override
        public i_2 call() {
            return IoHolder.DEFAULT;
        }
    }

    static abstract  class SingleHolder{
        static  final i_2 DEFAULT=new io.reactivex.internal.schedulers.SingleScheduler();
    }
    static final class ComputationSupplier implements Callable<i_2> {

        @Override
        public i_2 call() {
            return NewThreadHolder.DEFAUT;
        }
    }

    static abstract class ComputationHolder{
        static final i_2 DEFAULT=new io.reactivex.internal.schedulers.ComputationScheduler();
    }


    static final class SingleSupplier implements Callable<i_2> {
        @Override
        public i_2 call() {
            return SingleHolder.DEFAULT;
        }
    }

    static abstract class IoHolder{
        static final i_2 DEFAULT=new io.reactivex.internal.schedulers.IoScheduler();
    }

    static final class NewThreadSupplier implements Callable<i_2> {

        @Override
        public i_2 call() {
            return ComputationHolder.DEFAULT;
        }
    }

    static abstract  class NewThreadHolder{
        static  final i_2 DEFAUT=new io.reactivex.internal.schedulers.NewThreadScheduler();
    }

    static {
        // The fields are final, so each is assigned exactly once, here, when Schedulers is
        // initialised.
        ComputationSupplier supplier=new ComputationSupplier();
        computationFactory=o9.kinuebkinueb_2.l1ll1l1l(supplier);

        IoSupplier ioSupplier=new IoSupplier();
        ioFactory=o9.kinuebkinueb_2.l1llll1(ioSupplier);

        NewThreadSupplier newThreadSupplier =new NewThreadSupplier();
        newThreadFactory=o9.kinuebkinueb_2.lll1lll(newThreadSupplier);

        baseScheduler=TrampolineScheduler.instance();

        SingleSupplier singleSupplier=new SingleSupplier();
        singleFactory=o9.kinuebkinueb_2.l1ll1lll(singleSupplier);
    }

    public Schedulers() {
    }

    public static i_2 ioScheduler(){
        return o9.kinuebkinueb_2.i(ioFactory);
    }

    public static i_2 computationScheduler(){
        return o9.kinuebkinueb_2.l(singleFactory);
    }

    public static i_2 singleScheduler(){
        return o9.kinuebkinueb_2.k(newThreadFactory);
    }


}
