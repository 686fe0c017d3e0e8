/*
 * A Parcelable record of int, long and boolean values. writeToParcel stores them in a fixed order
 * and the Parcel constructor reads them back in that same order. Booleans travel as the ints 1 and
 * 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class mr3 implements Parcelable {
    public final int Z;
    public final int f0;
    public final long g0;
    public final int i0;
    public final int h0;
    public final boolean o0;
    public final int p0;
    public final boolean j0;
    public final boolean k0;
    public boolean l0;
    public final long m0;
    public final long n0;
    public final long X;
    public final long Y;

    /**
     * Android looks up this static field by name when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<mr3> CREATOR = new l3((byte) 25);

    public mr3(int Z, int f0, long g0, int h0, int i0,
               boolean o0, int p0, boolean j0, boolean k0, boolean l0,
               long m0Millis, long n0, long X, long Y) {
        this.Z = Z;
        this.f0 = f0;
        this.g0 = g0;
        this.i0 = i0;
        this.h0 = h0;
        this.o0 = o0;
        this.p0 = p0;
        this.j0 = j0;
        this.k0 = k0;
        this.l0 = l0;
        // The value is multiplied by a million, so 3 becomes 3000000. Inputs above about 9.2e12
        // overflow a long and wrap silently.
        this.m0 = m0Millis * 1_000_000;
        this.n0 = n0;
        this.X = X;
        this.Y = Y;
    }

    /**
     * The read order must match writeToParcel field for field. m0 is read as already scaled, so it
     * is not multiplied again.
     */
    public mr3(Parcel in) {
        Z = in.readInt();
        f0 = in.readInt();
        g0 = in.readLong();
        h0 = in.readInt();
        i0 = in.readInt();
        // o0 is true for any nonzero int, while j0 and k0 are true only for 1. The writer emits
        // only 1 or 0, so both tests agree.
        o0 = in.readInt() != 0;
        p0 = in.readInt();
        j0 = in.readInt() == 1;
        k0 = in.readInt() == 1;
        m0 = in.readLong();
        n0 = in.readLong();
        X = in.readLong();
        Y = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(Z);
        out.writeInt(f0);
        out.writeLong(g0);
        out.writeInt(h0);
        out.writeInt(i0);
        out.writeInt(o0 ? 1 : 0);
        out.writeInt(p0);
        out.writeInt(j0 ? 1 : 0);
        out.writeInt(k0 ? 1 : 0);
        out.writeLong(m0);
        out.writeLong(n0);
        out.writeLong(X);
        out.writeLong(Y);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
