package event;

/** A created code already in create history was saved again; the create tab redraws its rows. */
public final class UpdateEvent {
}
