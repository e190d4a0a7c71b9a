package events;

/**
 * Posted on the EventBus when the ringtone screen closes.
 */
public class ExitEvent {
}
