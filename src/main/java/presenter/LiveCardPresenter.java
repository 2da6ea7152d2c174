/*
 * Holds an empty Callback interface, so implementing it requires no methods.
 */
package presenter;

/** Only the listener type of this card presenter is used. */
public class LiveCardPresenter {
    public interface Callback {
    }
}
