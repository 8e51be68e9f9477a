// Stand-in for an obfuscated image-loading library class (not served on Maven Central): hands the request on to Glide.
package u7ac8u7229.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u8836u9c45u9f15;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class ImageLoader {
    private final Context context;
    private int resId;
    private boolean animate;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(int resId) {
        this.resId = resId;
        return this;
    }

    /** true: animate the image (Glide's default loading, which plays an animated image); false: show it still (dontAnimate). */
    public ImageLoader option(boolean animate) {
        this.animate = animate;
        return this;
    }

    public void into(ImageView view) {
        RequestBuilder<Drawable> request = Glide.with(context).load(resId);
        if (!animate) {
            request = request.dontAnimate();
        }
        request.into(view);
    }
}
