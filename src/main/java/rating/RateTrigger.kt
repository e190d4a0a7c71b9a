package rating

/**
 * The moments the rate prompt may appear; each keeps its own last-shown date under [key].
 */
enum class RateTrigger(val key: String) {
    /**
     * Changing a key loses the stored last-shown date for that trigger.
     */
    RATE_ON_START("rate_on_start"),
    RATE_ON_EXIT("rate_on_exit")
}
