/*
 * Holds an empty Callback interface; implementers need no methods at all.
 */
package presenter;

/** Only the listener type of this card presenter is used. */
public class PosterCardPresenter {
    public interface Callback {
    }
}
