/*
 * A RatingBar whose RatingBarTileHelper loads attributes at construction; when the helper holds a
 * tile bitmap, measurement is widened to one bitmap width per star.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.beltetec.ioliving.instant.R;

public final class ImageRatingBar extends RatingBar {

    public final RatingBarTileHelper tintHelper;

    public ImageRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.ratingBarStyle);
        AppCompatHelper.checkTheme(this, getContext());
        RatingBarTileHelper helper = new RatingBarTileHelper(this);
        this.tintHelper = helper;
        helper.loadFromAttributes(attributeSet, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a tile bitmap, the width is one tile per star.
        Bitmap bitmap = (Bitmap) this.tintHelper.bitmap;
        if (bitmap != null) {
            // For a 24-pixel tile and 5 stars the desired width is 120, which is then resolved
            // against the width spec; the height measured by super.onMeasure is kept as it is.
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}
