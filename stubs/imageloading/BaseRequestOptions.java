// Stand-in for an outside image-options alias: hands on to the Glide stand-in's BaseRequestOptions.
package imageloading;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> extends com.bumptech.glide.request.BaseRequestOptions<T> {
}
