package app.events;

/** Posted on the event bus when a favourite is added or removed. */
public class FavouriteUpdateEvent {
}
