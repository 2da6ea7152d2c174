// Stand-in for an outside image-request builder: hands on to the Glide stand-in. The request
// holds a URL or a resource, two fallback images and a target size, and ends in an ImageView.
package u1829u1823u183e;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class u182du182fu1819_2 {
    private Object model;
    private final RequestOptions options = new RequestOptions();

    public static u182du182fu1819_2 ᠵᠣᠷ() {
        return new u182du182fu1819_2();
    }

    public u182du182fu1819_2 ᠵᠳ᠕(String url) {
        model = url;
        return this;
    }

    public u182du182fu1819_2 ᠼᠼᠷ(int resource) {
        model = resource;
        return this;
    }

    /** The target size; the ImageView scales what it gets. */
    public u182du182fu1819_2 ᠡᠹᠶ(int width, int height) {
        return this;
    }

    /** The crop of the chain; the ImageView's scale type does it. */
    public u182du182fu1819_2 ᠻᠹᠻ() {
        return this;
    }

    public u182du182fu1819_2 ᠨᠧᠬ(int resource) {
        options.placeholder(resource);
        return this;
    }

    public u182du182fu1819_2 ᠺᠺ᠕(int resource) {
        options.error(resource);
        return this;
    }

    public void ᠲᠲᠷ(ImageView view) {
        Glide.with(view.getContext()).load(model).apply(options).into(view);
    }
}
