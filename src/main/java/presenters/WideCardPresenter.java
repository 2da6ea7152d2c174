/*
 * Holds an empty Callback interface, so implementing it needs no methods.
 */
package presenters;

/** Only the listener type of this card presenter is used. */
public class WideCardPresenter {
    public interface Callback {
    }
}
