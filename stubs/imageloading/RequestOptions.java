// Stand-in for an outside image-options alias: hands on to the Glide stand-in's RequestOptions.
package imageloading;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
}
