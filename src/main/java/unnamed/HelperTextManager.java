/*
 * Manages the caption row under a TextInputLayout and switches between a helper text view and an
 * error text view. As getTextView maps them, state 0 means none, 1 the helper view and 2 the error
 * view. addHelperView builds the row on first use and counts the views added, and removeView takes
 * them out again. clearError picks a pending state and passes it to updateState. updateState
 * either builds a fade and slide AnimatorSet through addAnimators or swaps visibilities at once,
 * then refreshes the input layout.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetec.ioliving.instant.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class HelperTextManager {
    public final Context context;
    public final TextInputLayout inputLayout;
    public final int fadeOutDuration;
    public final TimeInterpolator fadeInInterpolator;
    public final TimeInterpolator translateInterpolator;
    public final float translationYOffset;
    public final int fadeInDuration;
    public final TimeInterpolator fadeOutInterpolator;
    public final int translateDuration;

    public LinearLayout helperLayout;
    /**
     * Views added through addHelperView minus those taken out through removeView; when it reaches
     * zero, removeView hides helperLayout.
     */
    public int visibleCount;
    public AnimatorSet currentAnimation;
    public HelperTextView errorView;
    public HelperTextView helperView;
    public FrameLayout helperFrame;
    public boolean errorEnabled;
    /**
     * Shown state (0, 1 or 2); updateState writes it directly only on its non-animated path.
     */
    public byte currentState;
    public boolean helperEnabled;
    /**
     * Target state that clearError hands to updateState; shouldAnimate compares it with
     * currentState.
     */
    public byte pendingState;
    public int errorTextAppearance;
    public int captionTextAppearance;
    public int helperTextAppearance;
    public CharSequence errorText;
    public ColorStateList errorColor;
    public ColorStateList helperTextColor;
    public CharSequence errorMessage;
    public CharSequence helperText;
    public Typeface typeface;

    /**
     * Each MotionUtils.getDuration call gets a fallback as its third argument: 167 for the fade in
     * and the fade out, and 217 for the slide. The fade-in interpolator reads the same decelerate
     * attribute as the slide but falls back to linear.
     */
    public HelperTextManager(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
        Context ctx = inputLayout.getContext();
        this.context = ctx;
        float dimPx = ctx.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        this.translationYOffset = dimPx;
        Context ctx2 = this.context;
        int fadeInDur = MotionUtils.getDuration(ctx2, R.attr.motionDurationMedium4, 167);
        this.fadeInDuration = fadeInDur;
        Context ctx3 = this.context;
        this.fadeOutDuration = MotionUtils.getDuration(ctx3, R.attr.motionDurationShort4, 167);
        Context ctx4 = this.context;
        this.translateDuration = MotionUtils.getDuration(ctx4, R.attr.motionDurationShort4, 217);

        this.translateInterpolator = MotionInterpolatorUtils.getInterpolator(
                this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, Interpolators.EMPHASIZED_DECELERATE);

        Context ctx5 = this.context;
        TimeInterpolator linear = Interpolators.LINEAR;
        this.fadeInInterpolator = MotionInterpolatorUtils.getInterpolator(
                ctx5, R.attr.motionEasingEmphasizedDecelerateInterpolator, linear);
        this.fadeOutInterpolator = MotionInterpolatorUtils.getInterpolator(ctx5, R.attr.motionEasingLinearInterpolator, linear);
    }

    /**
     * On first use this builds a horizontal LinearLayout (orientation 0), added at full width (-1)
     * and wrapped height (-2). Inside it goes a FrameLayout with width 0 and weight 1, which takes
     * whatever space the other views leave. Padding is aligned at once only if the edit text
     * already exists.
     */
    public final void addHelperView(HelperTextView helperView, int position) {
        int flags = 0;
        if (helperLayout == null && helperFrame == null) {
            helperLayout = new LinearLayout(this.context);
            helperLayout.setOrientation(flags);
            inputLayout.addView(helperLayout, -1, -2);

            helperFrame = new FrameLayout(this.context);
            LinearLayout.LayoutParams weightedParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
            helperLayout.addView(helperFrame, weightedParams);

            if (inputLayout.getEditText() != null) {
                adjustPadding();
            }
        }

        // Position 0 or 1 goes to helperFrame, else to helperLayout
        if (position == 0 || position == 1) {
            // Positions 0 and 1 share one frame, so they take one slot and can overlap; flags is
            // 0, which serves as View.VISIBLE here and as HORIZONTAL above.
            helperFrame.setVisibility(flags);
            helperFrame.addView(helperView);
        } else {
            LinearLayout.LayoutParams defaultParams = new LinearLayout.LayoutParams(-2, -2);
            helperLayout.addView(helperView, defaultParams);
        }
        // Every addition shows the row again, even after removeView has set it to GONE.
        helperLayout.setVisibility(flags);
        visibleCount++;
    }

    /**
     * Aligns the caption row with the edit text's start and end padding. Font scales of 1.3 or
     * more use fixed dimensions instead. Bottom padding is always zero.
     */
    public final void adjustPadding() {
        // Check conditions
        if (helperLayout != null && inputLayout.getEditText() != null) {
            View editText = inputLayout.getEditText();

            Context ctx = this.context;
            boolean largeFont = ctx.getResources().getConfiguration().fontScale >= 1.3f;
            View parent = helperLayout;

            int editStart = editText.getPaddingStart();
            int left = largeFont
                    ? ctx.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
                    : editStart;

            int defaultPadding = ctx.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
            int overridePadding = largeFont
                    ? ctx.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top)
                    : defaultPadding;

            int editEnd = editText.getPaddingEnd();
            int right = largeFont
                    ? ctx.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
                    : editEnd;

            int bottom = 0;

            parent.setPaddingRelative(left, overridePadding, right, bottom);
        }
    }

    public final void cancelAnimations() {
        AnimatorSet current = currentAnimation;
        if (current != null) {
            current.cancel();
        }
    }

    /**
     * Here from is the state this view stands for, to is the previous state and state is the new
     * one. Tracing 1 to 2: the error view (from 2) fades to alpha 1 after a fadeOutDuration delay
     * and slides from -translationYOffset to 0. The helper view (from 1, to 1) fades to 0 at once
     * and gets no slide.
     */
    public final void addAnimators(ArrayList animators, boolean enabled, HelperTextView view, int from, int to, int state) {
        // Guard: return early if preconditions fail
        if (view == null || !enabled) {
            return;
        }

        // Continue if one of the two comparisons succeeds
        if (!(from == to || from == state)) {
            return;
        }

        // The view fades in when it becomes the shown state
        boolean alphaToOne = (state == from);
        float targetAlpha = alphaToOne ? 1f : 0f;

        // Create and configure alpha animator
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, targetAlpha);
        long alphaDuration = alphaToOne ? (long) fadeInDuration : (long) fadeOutDuration;
        alphaAnimator.setDuration(alphaDuration);
        TimeInterpolator alphaInterpolator = alphaToOne ? fadeInInterpolator : fadeOutInterpolator;
        alphaAnimator.setInterpolator(alphaInterpolator);

        // Set start delay when animating from non-zero state
        if (from == state) {
            if (to != 0) {
                alphaAnimator.setStartDelay((long) fadeOutDuration);
            }
        }
        animators.add(alphaAnimator);

        // Slide in only when this view replaces another shown state
        if (state != from || to == 0) {
            return;
        }

        // Create and configure translation animator
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                -translationYOffset, 0f);
        translationAnimator.setDuration(translateDuration);
        translationAnimator.setInterpolator(translateInterpolator);
        translationAnimator.setStartDelay((long) fadeOutDuration);
        animators.add(translationAnimator);
    }

    /**
     * Both 0 and any unknown value give null, and the non-animated path of updateState checks for
     * that before touching a view.
     */
    public final TextView getTextView(int state) {
        if (state == 1) {
            return helperView;
        }
        if (state == 2) {
            return errorView;
        }
        // Return null for any other input
        return null;
    }

    /**
     * Only when currentState is 1 is a new pendingState chosen: 2 if errorEnabled is set and
     * errorMessage is non-empty, else 0. Otherwise the existing pendingState is reused as it
     * stands.
     */
    public final void clearError() {
        errorText = null;
        cancelAnimations();
        byte nextState = currentState;
        // Guard: mutate state only for specific value
        if (nextState == 1) {
            boolean select = errorEnabled;
            // Nested guard: require error flag and non-empty message
            if (select) {
                boolean isNonEmpty = TextUtils.isEmpty(errorMessage) ^ true;
                nextState = (byte) (isNonEmpty ? 2 : 0);
            } else {
                nextState = 0;
            }
            pendingState = nextState;
        }

        HelperTextView errorBinding = helperView;
        String blank = "";
        boolean animate = shouldAnimate(errorBinding, blank);
        updateState(currentState, pendingState, animate);
    }

    /**
     * Does nothing if the row was never built. Views at positions 0 and 1 leave helperFrame if it
     * exists, and other views leave helperLayout. At a count of zero the row becomes GONE (8), but
     * the frame stays attached for the next addHelperView.
     */
    public final void removeView(HelperTextView view, int position) {
        // Guard flag: only proceed when layout is present
        LinearLayout layout = helperLayout;
        if (layout != null) {
            // Determine whether to remove from helperFrame or default helperLayout
            if (position != 0 && position != 1) {
                layout.removeView(view);
            } else {
                FrameLayout frame = helperFrame;
                // Nested guard: use frame only when non-null
                if (frame != null) {
                    frame.removeView(view);
                } else {
                    layout.removeView(view);
                }
            }

            // Decrement visible counter and update nested visibility
            int remaining = visibleCount - 1;
            visibleCount = remaining;

            LinearLayout refreshLayout = helperLayout;
            // Check equality against zero
            if (remaining == 0) {
                refreshLayout.setVisibility(8); // View.GONE
            }
        }
    }

    /**
     * Animation needs a laid-out, enabled input layout plus some change: a state change, no view
     * to compare, or view text that differs from the given text.
     */
    public final boolean shouldAnimate(HelperTextView view, CharSequence text) {
        View layoutView = inputLayout;
        return layoutView.isLaidOut() && layoutView.isEnabled() && (
                (pendingState != currentState)
                        || (view == null)
                        || !TextUtils.equals(view.getText(), text));
    }

    /**
     * Equal states return at once and skip even the layout refresh. In the animated branch
     * currentState is not written here; the new state, both states' views and the previous state
     * go to ViewFadeListener.
     */
    public final void updateState(int previous, int state, boolean animate) {
        // Guard: do nothing when states are identical
        if (previous == state) {
            return;
        }

        // Animate branch: orchestrate transition animators
        if (animate) {
            AnimatorSet animatorSet = new AnimatorSet();
            currentAnimation = animatorSet;

            ArrayList<Animator> animators = new ArrayList<>();
            addAnimators(animators, errorEnabled, errorView, 2, previous, state);
            addAnimators(animators, helperEnabled, helperView, 1, previous, state);

            // maxEnd is the latest delay plus duration: with the fallback durations, going from 1
            // to 2 gives max(167, 167 + 167, 167 + 217) = 384 ms.
            int animCount = animators.size();
            long maxEnd = 0L;
            int i = 0;
            while (i < animCount) {
                Animator a = animators.get(i);
                long delay = a.getStartDelay();
                long end = delay + a.getDuration();
                maxEnd = Math.max(maxEnd, end);
                i++;
            }

            // Create a no-op animator to drive the set duration
            ValueAnimator zeroAnim = ValueAnimator.ofInt(0, 0);
            // With both views disabled or null, maxEnd stays 0, yet the set still runs and its
            // listener still fires.
            zeroAnim.setDuration(maxEnd);
            animators.add(0, zeroAnim);

            animatorSet.playTogether(animators);

            TextView outView = getTextView(previous);
            TextView inView = getTextView(state);
            Animator.AnimatorListener listener = new ViewFadeListener(
                    this, state, outView, previous, inView);
            animatorSet.addListener(listener);
            animatorSet.start();
            // Non-animate branch: swap visibilities and alpha directly
        } else if (state != previous) {
            // If a state different from None is being shown, make that view visible.
            if (state != 0) {
                TextView inV = getTextView(state);
                if (inV != null) {
                    inV.setVisibility(0); // View.VISIBLE
                    inV.setAlpha(1.0f);
                }
            }

            // If a state different from None is being hidden, hide the corresponding text view.
            if (previous != 0) {
                TextView outV = getTextView(previous);
                if (outV != null) {
                    // INVISIBLE keeps the view's space in the layout, unlike GONE; only the helper
                    // view (state 1) also loses its text.
                    outV.setVisibility(4); // View.INVISIBLE
                    // Guard for specific state value to clear text
                    if (previous == 1) {
                        outV.setText(null);
                    }
                }
            }

            // Update manager state to match when not animating
            currentState = (byte) state;
        }

        // Ensure input layout reflects new state visually
        TextInputLayout layout = inputLayout;
        // Both branches reach this: the input layout's t, then w with the animate flag and false,
        // then z.
        layout.t();
        boolean animateChange = animate;
        boolean animateDummy = false;
        layout.w(animateChange, animateDummy);
        layout.z();
    }
}
