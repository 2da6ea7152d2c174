// Stand-in for the view-binding library's ViewBinding under this name: the androidx interface.
package app.ui.binding;

public interface RootBinding extends androidx.viewbinding.ViewBinding {
}
