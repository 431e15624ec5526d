package weblogic.com;

/** The COM thread context of the work running on the current thread. */
final class ThreadContext {

    /**
     * Holds one value per thread.
     */
    private static final ThreadLocal context = new ThreadLocal();

    /**
     * Null on a thread where nothing was set, or after COMExecuteRequest cleared it.
     */
    static Object get() {
        return context.get();
    }

    static void set(Object threadContext) {
        context.set(threadContext);
    }
}
