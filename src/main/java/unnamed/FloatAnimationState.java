/*
 * State holder for a float animation. Its value is read from a mutable state that starts completed
 * at the initial value. It also keeps a sync step built from the spec, the float converter and the
 * from and to values.
 */
package unnamed;

public final class FloatAnimationState implements ValueState {
    public boolean hasTarget;
    public boolean isRunning;
    public long startTime;
    public final AnimationOwner owner;
    public Float from;
    public Float to;
    public final MutableState animatedValue;
    public SyncStep animationSpec;

    public FloatAnimationState(AnimationOwner owner, Float from, Float to, AnimSpec animationSpec) {
        this.owner = owner;
        this.from = from;
        this.to = to;
        // The exposed value begins at from, not at to, and reads go straight to this state.
        this.animatedValue = StateUtils.createCompleted(from);
        Float f1 = this.from;
        Float f2 = this.to;
        TargetPair targetPair = Converters.FLOAT;
        this.animationSpec = new SyncStep(animationSpec, targetPair, f1, f2, null);
    }

    @Override
    public final Object getValue() {
        return this.animatedValue.getValue();
    }
}
