/*
 * Listens to an animation that swaps two TextViews. At start it makes the shown view d visible but
 * fully transparent; at end it writes a into the owner's n, clears the owner's l, and hides b.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class s22 extends AnimatorListenerAdapter {
    public final t22 e;
    public final byte a;
    public final TextView b;
    public final byte c;
    public final TextView d;

    public s22(t22 owner, int targetState, TextView hiddenView, int clearText, TextView shownView) {
        this.e = owner;
        this.a = (byte) targetState;
        this.b = hiddenView;
        this.c = (byte) clearText;
        this.d = shownView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        t22 owner = this.e;
        owner.n = a;
        owner.l = null;
        TextView view = b;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
            // The owner's r text is cleared only when c is 1 and a view b was given.
            if (c == 1) {
                TextView tv = owner.r;
                if (tv != null) {
                    tv.setText((CharSequence) null);
                }
            }
        }
        TextView shown = d;
        if (shown != null) {
            // Translation and alpha are reset after the end, so d rests at its normal place and is
            // fully opaque whatever the animation last set.
            shown.setTranslationY(0.0f);
            shown.setAlpha(1.0f);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        TextView shown = d;
        if (shown != null) {
            shown.setVisibility(View.VISIBLE);
            shown.setAlpha(0.0f);
        }
    }
}
