/*
 * Works on an lm0 owner until c detaches it. a is true only while an owner is set and anchor c's
 * a() returns true. b forwards a value to owner.s, falling back to x62.IGNORED.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class sh3 {
    public int b;
    public mr1 c;
    public Function2 d;
    public int e;
    public hu2 f;
    public uu2 g;
    public lm0 a;

    public sh3(lm0 owner) {
        this.a = owner;
    }

    public final boolean a() {
        if (a != null) {
            mr1 anchor = this.c;
            if (anchor != null ? anchor.a() : false) {
                return true;
            }
        }
        return false;
    }

    public final x62 b(Object value) {
        lm0 owner = this.a;
        if (owner != null) {
            x62 result = owner.s(this, value);
            if (result != null) {
                return result;
            }
        }
        return x62.IGNORED;
    }

    public final void c() {
        lm0 owner = this.a;
        if (owner != null) {
            owner.q0 = true;
            owner.v0.J();
        }
        // The owner and the f, g and d references are cleared after the owner is notified, so
        // later a and b calls see no owner.
        this.a = null;
        f = null;
        g = null;
        d = null;
    }

    public final void d(boolean enabled) {
        int flags = this.b;
        // Sets or clears bit 0x20 only: flags 0x05 become 0x25 when enabled, and 0x25 goes back to
        // 0x05 when not.
        this.b = enabled ? flags | 0x20 : flags & ~0x20;
    }
}
