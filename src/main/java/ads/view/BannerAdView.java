/*
 * Hosts an ad view and works with its first child only. When measured, it takes the child's
 * measured size. With no child, or a GONE child, it takes the pixel size of getAdSize. Both sizes
 * are raised to the suggested minimum and fitted to the parent's specs. In layout, the child is
 * centered in the bounds that onMeasure produced.
 */
package ads.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ads.AdListener;
import ads.AdSize;

import mobileads.AdLog;

public final class BannerAdView extends ViewGroup {

    // Centers the single child inside this view's bounds.
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View view = this.getChildAt(0);
        if (view != null && view.getVisibility() != View.GONE) {
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            // Offsets are relative to this view, so a 300-wide child in a 320-wide view gets
            // childLeft (320 - 300) / 2 = 10.
            int childLeft = (right - left - width) / 2;
            int childTop = (bottom - top - height) / 2;
            view.layout(childLeft, childTop, width + childLeft, height + childTop);
        }
    }
     
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;
        View view = this.getChildAt(0);
        if (view == null || view.getVisibility() == View.GONE) {
            AdSize adSize = null;
            // A NullPointerException from getAdSize is logged and treated like a null size, so
            // measuring falls back to 0 by 0 instead of failing.
            try {
                adSize = getAdSize();
            }
            catch (NullPointerException e) {
                AdLog.error("Unable to retrieve ad size.", e);
            }
            if (adSize != null) {
                Context context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            }
            else {
                width = 0;
                height = 0;
            }
        }
        else {
            // The child is measured with this view's own specs, so it can be at most as large as
            // the parent allows.
            this.measureChild(view, widthMeasureSpec, heightMeasureSpec);
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
        }
        // resolveSize keeps the desired size under an AT_MOST limit and gives way to an EXACTLY
        // spec.
        this.setMeasuredDimension(ViewGroup.resolveSize(Math.max(width, this.getSuggestedMinimumWidth()), widthMeasureSpec), ViewGroup.resolveSize(Math.max(height, this.getSuggestedMinimumHeight()), heightMeasureSpec));
    }
    

    public AdSize getAdSize() {
        throw null;
    }


	public AdListener getAdListener() {
		throw null;
	}


	public String getAdUnitId() {
		throw null;
	}

	

	public void setAdSize(AdSize adSize) {
		throw null;
	}
    
	

	public void setAdUnitId(String adUnitId) {
		throw null;
	}
    
    
	

	public void setAdListener(AdListener listener) {
		throw null;
	}


    protected BannerAdView() {
        super(null);
    }

}
