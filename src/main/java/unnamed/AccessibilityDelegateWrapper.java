/*
 * Routes each accessibility callback for a host view to a per-view i1 delegate registered in
 * delegates, and falls back to X or the superclass when no delegate is registered. Node-info setup
 * and action handling first check the RecyclerView reached through adapter.f0. The layout manager
 * takes part only when J() is false and a layout manager exists; otherwise the fallback runs
 * directly.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class AccessibilityDelegateWrapper extends i1 {
	public final ij3 adapter;
	/**
	 * Maps host views to their own i1 delegates. The weak keys let a detached view and its entry
	 * be collected, and a missing entry sends the call down the fallback path.
	 */
	public final WeakHashMap delegates = new WeakHashMap();

	public AccessibilityDelegateWrapper(ij3 adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean a(View host, AccessibilityEvent event) {
		i1 v = (i1) this.delegates.get(host);
		boolean handled;
		if (v != null) {
			handled = v.a(host, event);
		} else {
			handled = this.X.dispatchPopulateAccessibilityEvent(host, event);
		}

		return handled;
	}

	@Override
	public final gt1 b(View host) {
		i1 v = (i1) this.delegates.get(host);
		gt1 provider;
		if (v != null) {
			provider = v.b(host);
		} else {
			provider = super.b(host);
		}

		return provider;
	}

	@Override
	public final void c(View host, AccessibilityEvent event) {
		i1 v = (i1) this.delegates.get(host);
		if (v != null) {
			v.c(host, event);
		} else {
			super.c(host, event);
		}

	}

	@Override
	public final void d(View host, x1 info) {
		// When J() is false and a layout manager is present, the layout manager's W fills info
		// first. Only then does the per-view delegate, or X, add to it, so the delegate sees the
		// layout manager's data and can override it.
		AccessibilityNodeInfo infoImpl = info.a;
		ij3 owner = this.adapter;
		RecyclerView recyclerView = owner.f0;
		RecyclerView layoutHost = owner.f0;
		if (!recyclerView.J() && layoutHost.getLayoutManager() != null) {
			layoutHost.getLayoutManager().W(host, info);
			i1 v = (i1) this.delegates.get(host);
			if (v != null) {
				v.d(host, info);
			} else {
				this.X.onInitializeAccessibilityNodeInfo(host, infoImpl);
			}
		} else {
			this.X.onInitializeAccessibilityNodeInfo(host, infoImpl);
		}

	}

	@Override
	public final void e(View host, AccessibilityEvent event) {
		i1 v = (i1) this.delegates.get(host);
		if (v != null) {
			v.e(host, event);
		} else {
			super.e(host, event);
		}

	}

	@Override
	public final boolean f(ViewGroup host, View child, AccessibilityEvent event) {
		i1 v = (i1) this.delegates.get(host);
		boolean send;
		if (v != null) {
			send = v.f(host, child, event);
		} else {
			send = this.X.onRequestSendAccessibilityEvent(host, child, event);
		}

		return send;
	}

	@Override
	public final boolean g(View host, int action, Bundle args) {
		ij3 owner = this.adapter;
		RecyclerView recyclerView = owner.f0;
		RecyclerView layoutHost = owner.f0;
		// Returns true only when the per-view delegate, or super if there is none, handles the
		// action. When J() is true or there is no layout manager, super.g decides alone.
		if (!recyclerView.J() && layoutHost.getLayoutManager() != null) {
			i1 v = (i1) this.delegates.get(host);
			if (v != null ? v.g(host, action, args) : super.g(host, action, args)) {
				return true;
			}
			xi3 state = layoutHost.getLayoutManager().b.g0;
			return false;
		}
		return super.g(host, action, args);
	}

	@Override
	public final void h(View host, int eventType) {
		i1 v = (i1) this.delegates.get(host);
		if (v != null) {
			v.h(host, eventType);
		} else {
			super.h(host, eventType);
		}

	}

	@Override
	public final void i(View host, AccessibilityEvent event) {
		i1 v = (i1) this.delegates.get(host);
		if (v != null) {
			v.i(host, event);
		} else {
			super.i(host, event);
		}

	}
}
