/*
 * Runs a task at most once and lets another thread interrupt it, using the inherited
 * AtomicReference as a small state machine so the interrupt always lands before the result is
 * published. The value goes from null to the running Thread when run claims the task. It may
 * become a waiter object when an interrupter swaps one in, and it ends at a done marker. An
 * interrupting marker means the runner parked to wait for the interrupter. kind selects which
 * marker family run and toString use; interruptRunner and removeWaiter serve the first family and
 * the Second methods the other.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

public abstract class FutureTaskBase extends AtomicReference implements Runnable {
    /**
     * Markers compared by identity only; each done marker and its interrupting partner are
     * separate instances even though they are built with the same argument, and apart from null
     * the state is otherwise a Thread or a waiter.
     */
    public static final StateMarker doneStateA;
    public static final StateMarker interruptingStateA;
    public static final StateMarker doneStateB;
    public static final StateMarker interruptingStateB;
    /**
     * Set once by the constructor; 0 selects the first family in run and toString, and any other
     * value selects the second.
     */
    public final int kind;

    static {
        doneStateA = new StateMarker(2);
        interruptingStateA = new StateMarker(2);
        doneStateB = new StateMarker(13);
        interruptingStateB = new StateMarker(13);
    }

    public FutureTaskBase(int kind) {
        this.kind = kind;
    }

    /**
     * Does nothing unless the task is running on a thread. The thread is first swapped for a
     * Waiter that records the calling thread, so a runner that finishes meanwhile fails its own
     * compare-and-set and waits in removeWaiter before publishing.
     */
    public void interruptRunner() {
        StateMarker interruptingStateA = FutureTaskBase.interruptingStateA;
        StateMarker doneStateA = FutureTaskBase.doneStateA;

        Runnable runner = (Runnable) get();
        if (runner instanceof Thread) {
            Waiter waiter = new Waiter(this);
            Waiter.setThread(waiter, Thread.currentThread());
            // If run already replaced the thread, this compare-and-set fails and no interrupt is
            // sent.
            if (compareAndSet(runner, waiter)) {
                Thread runnerThread = (Thread) runner;
                try {
                    runnerThread.interrupt();
                } finally {
                    // Setting done in finally releases the runner even if interrupt throws; a
                    // previous value of interruptingStateA means the runner stopped spinning and
                    // parked, so it must be unparked.
                    if ((Runnable) getAndSet(doneStateA) == interruptingStateA) {
                        LockSupport.unpark(runnerThread);
                    }
                }
            }
        }
    }

    public abstract Object call() throws Exception;

    public abstract Object callSecond() throws Exception;

    public abstract String describe();

    public abstract String describeSecond();

    public abstract boolean isSkippable();

    public abstract boolean isSkippableSecond();

    /**
     * Called by the runner when its move from thread to done failed. It spins with Thread.yield
     * for the first 1000 checks, then marks the state interruptingStateA and parks until the
     * interrupter stores done and unparks it. The loop ends once the state is anything other than
     * a Waiter or interruptingStateA.
     */
    public void removeWaiter(Thread thread) {
        Runnable runner = (Runnable) get();
        Waiter waiter = null;
        boolean stillWaiting = false;
        int retries = 0;
        while (true) {
            boolean isWaiter = runner instanceof Waiter;

            StateMarker interruptingStateA = FutureTaskBase.interruptingStateA;
            if (isWaiter || runner == interruptingStateA) {
                if (isWaiter) {
                    waiter = (Waiter) runner;
                }

                retries++;
                if (retries > 1000) {
                    if (runner == interruptingStateA || compareAndSet(runner, interruptingStateA)) {
                        // Thread.interrupted() clears the flag, so stillWaiting records that the
                        // interrupt arrived; once any check sees the flag it stays true.
                        if (!Thread.interrupted() && !stillWaiting) {
                            stillWaiting = false;
                        } else {
                            stillWaiting = true;
                        }
                        // park can return spuriously, which is why the state is read again instead
                        // of assuming done.
                        LockSupport.park(waiter);
                    }
                } else {
                    Thread.yield();
                }

                runner = (Runnable) get();
            } else {
                // Restores the interrupt flag that the checks above cleared, so the delivered
                // interrupt is not lost.
                if (stillWaiting) {
                    thread.interrupt();
                    return;
                }

                return;
            }
        }
    }

    /**
     * Same protocol as removeWaiter for the second family, using SecondWaiter and
     * interruptingStateB.
     */
    public void removeSecondWaiter(Thread thread) {
        Runnable runner = (Runnable) get();
        SecondWaiter waiter = null;
        boolean stillWaiting = false;
        int retries = 0;
        while (true) {
            boolean isWaiter = runner instanceof SecondWaiter;

            StateMarker interruptingStateB = FutureTaskBase.interruptingStateB;
            if (isWaiter || runner == interruptingStateB) {
                if (isWaiter) {
                    waiter = (SecondWaiter) runner;
                }

                retries++;
                if (retries > 1000) {
                    if (runner == interruptingStateB || compareAndSet(runner, interruptingStateB)) {
                        if (!Thread.interrupted() && !stillWaiting) {
                            stillWaiting = false;
                        } else {
                            stillWaiting = true;
                        }
                        LockSupport.park(waiter);
                    }
                } else {
                    Thread.yield();
                }

                runner = (Runnable) get();
            } else {
                if (stillWaiting) {
                    thread.interrupt();
                    return;
                }

                return;
            }
        }
    }

    /**
     * Second-family counterpart of interruptRunner; it swaps in a SecondWaiter and finishes with
     * doneStateB.
     */
    public void interruptRunnerSecond() {
        StateMarker interruptingStateB = FutureTaskBase.interruptingStateB;
        StateMarker doneStateB = FutureTaskBase.doneStateB;

        Runnable runner2 = (Runnable) get();
        if (runner2 instanceof Thread) {
            SecondWaiter waiter2 = new SecondWaiter(this);
            waiter2.setThread(Thread.currentThread());
            if (compareAndSet(runner2, waiter2)) {
                Thread runnerThread = (Thread) runner2;
                try {
                    runnerThread.interrupt();
                } finally {
                    if ((Runnable) getAndSet(doneStateB) == interruptingStateB) {
                        LockSupport.unpark((Thread) runner2);
                    }
                }
            }
        }
    }

    /**
     * compareAndSet(null, thread) lets exactly one call claim the task, and later or concurrent
     * calls return without doing anything. When the skip hook returns true, the task body and the
     * result setter are skipped, but the state still moves to done.
     */
    @Override
    public final void run() {
        Object result = null;
        switch (this.kind) {
            case 0:
                Thread t = Thread.currentThread();
                if (compareAndSet(null, t)) {
                    boolean run = isSkippable();
                    StateMarker doneStateA = FutureTaskBase.doneStateA;
                    if (!run) {
                        try {
                            result = call();
                        } catch (Throwable e) {
                            try {
                                // An InterruptedException from call re-interrupts the current
                                // thread so the flag survives; the exception is still passed to
                                // setException after the done transition.
                                if (e instanceof InterruptedException) {
                                    Thread.currentThread().interrupt();
                                }
                            } catch (Throwable handleFailure) {
                                // Reached only if re-interrupting throws: the task still reaches
                                // done and gets a null value before that failure propagates.
                                if (!compareAndSet(t, doneStateA)) {
                                    removeWaiter(t);
                                }
                                if (!run) {
                                    setValue(null);
                                }
                                throw handleFailure;
                            }
                            if (!compareAndSet(t, doneStateA)) {
                                removeWaiter(t);
                            }
                            if (!run) {
                                setException(e);
                            }
                            return;
                        }
                    }
                    // The state must leave the thread value before setValue: if an interrupter
                    // swapped in a waiter, removeWaiter blocks until its interrupt is finished, so
                    // the interrupt cannot reach this thread after the result is set.
                    if (!compareAndSet(t, doneStateA)) {
                        removeWaiter(t);
                    }
                    if (!run) {
                        setValue(result);
                    }
                }
                return;
            default:
                Thread t2 = Thread.currentThread();
                if (compareAndSet(null, t2)) {
                    boolean run2 = isSkippableSecond();
                    StateMarker doneStateB = FutureTaskBase.doneStateB;
                    if (!run2) {
                        try {
                            result = callSecond();
                        } catch (Throwable e2) {
                            try {
                                if (e2 instanceof InterruptedException) {
                                    Thread.currentThread().interrupt();
                                }
                            } catch (Throwable handleFailure2) {
                                if (!compareAndSet(t2, doneStateB)) {
                                    removeSecondWaiter(t2);
                                }
                                setResult(null);
                                throw handleFailure2;
                            }
                            if (!compareAndSet(t2, doneStateB)) {
                                removeSecondWaiter(t2);
                            }
                            setError(e2);
                            return;
                        }
                    }
                    if (!compareAndSet(t2, doneStateB)) {
                        removeSecondWaiter(t2);
                    }
                    if (!run2) {
                        setResult(result);
                    }
                }
                return;
        }
    }

    public abstract void setError(Throwable th);

    public abstract void setException(Throwable th);

    public abstract void setResult(Object obj);

    public abstract void setValue(Object obj);

    /**
     * Reports DONE for the done marker, INTERRUPTED while a waiter is stored, RUNNING ON plus the
     * thread name while running, and NOT STARTED YET for any other state, followed by a comma and
     * the description text.
     */
    @Override
    public final String toString() {
        String cause;
        String doneString;
        int i = this.kind;
        String doneString2 = "running=[NOT STARTED YET]";
        switch (i) {
            case 0:
                Runnable state = (Runnable) get();
                if (state == doneStateA) {
                    doneString = "running=[DONE]";
                } else if (state instanceof Waiter) {
                    doneString = "running=[INTERRUPTED]";
                } else if (state instanceof Thread) {

                    Thread thread = (Thread) state;
                    String name = thread.getName();
                    int length = String.valueOf(name)
                            .length();
                    // Capacity 21 is the 20 characters of running=[RUNNING ON plus the closing
                    // bracket, so a thread named worker-1 needs 29.
                    StringBuilder stringBuilder = new StringBuilder(length + 21);
                    stringBuilder.append("running=[RUNNING ON ");
                    stringBuilder.append(name);
                    stringBuilder.append("]");
                    doneString = stringBuilder.toString();
                } else {
                    doneString = doneString2;
                }


                cause = describe();

                // Presized for both parts plus the two characters of the comma separator;
                // String.valueOf turns a null description into the text null.
                StringBuilder stringBuilder2 = new StringBuilder(String.valueOf(cause).length() + String.valueOf(doneString).length() + 2);
                stringBuilder2.append(doneString);
                stringBuilder2.append(", ");
                stringBuilder2.append(cause);
                return stringBuilder2.toString();
            // Same formatting for the second family, using doneStateB, SecondWaiter and
            // describeSecond.
            default:
                Runnable state2 = (Runnable) get();
                if (state2 == doneStateB) {
                    doneString2 = "running=[DONE]";
                } else if (state2 instanceof SecondWaiter) {
                    doneString2 = "running=[INTERRUPTED]";
                } else if (state2 instanceof Thread) {
                    Thread thread2 = (Thread) state2;
                    String name2 = thread2.getName();
                    int length2 = String.valueOf(name2)
                            .length();
                    StringBuilder stringBuilder3 = new StringBuilder(length2 + 21);
                    stringBuilder3.append("running=[RUNNING ON ");
                    stringBuilder3.append(name2);
                    stringBuilder3.append("]");
                    doneString2 = stringBuilder3.toString();
                }

                cause = describeSecond();

                StringBuilder stringBuilder4 = new StringBuilder(String.valueOf(cause).length() + String.valueOf(doneString2).length() + 2);
                stringBuilder4.append(doneString2);
                stringBuilder4.append(", ");
                stringBuilder4.append(cause);
                return stringBuilder4.toString();
        }
    }
}
