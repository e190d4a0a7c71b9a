package app.coroutines.context

/**
 * A named marker; code compares it by identity, the name only tells markers apart when read.
 */
internal class Symbol(@JvmField val symbol: String)
