/*
 * Static helpers with no fields between them. applyState sets a view's attachment and visibility
 * from a state code. Each other helper wraps a short fixed sequence of calls.
 */
package unnamed;

// FragmentEffectUtils' static methods that are library internals R8 merged into it and that
// nothing in the program calls (a fragment's special-effects view state, flow factories, a list
// builder, index checks, a formatted number, map entries, a null check), moved out of the build from
// FragmentEffectUtils.
public abstract class FragmentEffectUtils {
	public static final void applyState(int ViewState, View view, ViewGroup container) {
		// getClass on both arguments throws NullPointerException at entry if either is null.
		view.getClass();
		container.getClass();
		if (uo1.K(2)) {
			Log.v("FragmentManager", "SpecialEffectsController: Calling apply state");
		}
		// The code returned for ViewState picks one branch: 0 detaches, 1 attaches and shows, 2
		// sets GONE, and 3 hides. Any other code changes nothing.
		int ViewState2 = BatteryLevelMapper.z(ViewState);
		if (ViewState2 == 0) {
			ViewParent parent = view.getParent();
			ViewGroup Parent = null;
			if (parent instanceof ViewGroup) {
				Parent = (ViewGroup) parent;
			}
			// A view whose parent is not a ViewGroup is left attached.
			if (Parent != null) {
				if (uo1.K(2)) {
					Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + Parent);
				}
				Parent.removeView(view);
			}
		} else if (ViewState2 == 1) {
			if (uo1.K(2)) {
				Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
			}
			ViewParent parent2 = view.getParent();
			ViewGroup Parent2 = null;
			if (parent2 instanceof ViewGroup) {
				Parent2 = (ViewGroup) parent2;
			}
			// The view is added to container only when it has no ViewGroup parent, so a view that
			// is already attached elsewhere stays there.
			if (Parent2 == null) {
				if (uo1.K(2)) {
					Log.v("FragmentManager", "SpecialEffectsController: Adding view " + view + " to Container " + container);
				}
				container.addView(view);
			}
			view.setVisibility(0 /* VISIBLE */);
		} else if (ViewState2 == 2) {
			if (uo1.K(2)) {
				Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
			}
			view.setVisibility(8);
		} else if (ViewState2 == 3) {
			if (uo1.K(2)) {
				Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
			}
			view.setVisibility(4 /* INVISIBLE */);
		}
	}

	public static oe3 createEffectFlow(mv0 source, ov0 combiner, int Operator) {
		return z51.a(new nv0((byte) 0, Operator, source, combiner));
	}

	public static oe3 toIndexedFlow(tv0 source, int Condition) {
		return z51.a(new yy(Condition, source));
	}

	/**
	 * The returned ia4 is a new instance, not the builder that was just added to list.
	 */
	public static ia4 addAndCreate(ArrayList list, ia4 builder) {
		list.add(builder);
		return new ia4();
	}

	public static void validateFiveIndices(int first, int second, int third, int fourth, int fifth) {
		cq5.a(first);
		cq5.a(second);
		cq5.a(third);
		cq5.a(fourth);
		cq5.a(fifth);
	}

	/**
	 * The formatted number is appended before suffix.
	 */
	public static void appendFormattedLong(long operand, String suffix, StringBuilder builder) {
		builder.append((Object) xh0.h(operand));
		builder.append(suffix);
	}

	public static void addAllEntries(ia4 builder, ma4 key, la4 value, ja4 keyHandle, t74 valueHandle) {
		builder.a(key);
		builder.a(gq5.a(value, keyHandle, valueHandle));
	}

	public static void failIfNotNull(Object obj) {
		// A null argument returns at once; any other value goes on to UriLogger.o.
		if (obj == null) {
			return;
		}
		UriLogger.o();
	}
}
