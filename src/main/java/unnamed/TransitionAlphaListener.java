/*
 * Keeps a view's transition alpha and layer type consistent around an animation that also reports
 * transition pause and resume. It may switch the view to a hardware layer on start, records the
 * alpha on pause and sets alpha back to 1 on cancel or forward end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.beltetec.ioliving.instant.R;

public final class TransitionAlphaListener extends AnimatorListenerAdapter implements vo4 {
    /**
     * True only when onAnimationStart changed the layer, so the end callback undoes only its own
     * change.
     */
    public boolean layerChanged = false;
    public final View view;

    public TransitionAlphaListener(View view) {
        this.view = view;
    }

    @Override
    public final void a(xo4 transition) {
    }

    // Remembers the current transition alpha while the transition is paused.
    @Override
    public final void b() {
        float transitionAlpha;
        View view = this.view;
        // A view that is not VISIBLE records 0 instead of its current alpha.
        if (view.getVisibility() == 0) {
            ic0 viewUtils = az4.a;
            transitionAlpha = view.getTransitionAlpha();
        } else {
            transitionAlpha = 0.0f;
        }
        view.setTag(R.id.transition_pause_alpha, Float.valueOf(transitionAlpha));
    }

    @Override
    public final void c() {
        // Resuming drops the stored pause alpha.
        this.view.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public final void d(xo4 transition) {
    }

    @Override
    public final void e(xo4 transition) {
    }

    @Override
    public final void f(xo4 transition) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        ic0 viewUtils = az4.a;
        this.view.setTransitionAlpha(1.0f);
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean z) {
        if (this.layerChanged) {
            this.view.setLayerType(0, null);
        }
        // On a reversed end the alpha is kept; only a forward end sets it back to 1.
        if (z) {
            return;
        }
        ic0 viewUtils = az4.a;
        this.view.setTransitionAlpha(1.0f);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        View view = this.view;
        // The hardware layer is used only for overlapping rendering on a view that has no layer
        // yet.
        if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
            this.layerChanged = true;
            view.setLayerType(2, null);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // A plain end is handled as a forward (non-reversed) end.
        onAnimationEnd(animator, false);
    }
}
