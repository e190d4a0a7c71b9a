package app.timeout;

/**
 * Told by a TimeoutWatcher when its wait ran out.
 */
interface TimeoutTarget {
    /**
     * Takes no argument, so the implementer must know which wait ended.
     */
    void onTimedOut();
}
