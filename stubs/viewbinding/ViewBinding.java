// Stand-in for the view-binding library's ViewBinding under this package name: the androidx interface.
package viewbinding;

public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
