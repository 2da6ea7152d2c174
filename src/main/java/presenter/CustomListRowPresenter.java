/*
 * Behaves exactly like BrowseRowPresenter; it adds and overrides nothing.
 */
package presenter;

public class CustomListRowPresenter extends BrowseRowPresenter {
}
