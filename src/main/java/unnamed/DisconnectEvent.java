/*
 * Recovery state that records the address being disconnected. Equality and hash follow the address
 * alone, and toString prints it as Disconnecting(address=...).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DisconnectEvent implements RecoveryState {

  public final String address;

  public DisconnectEvent(String address) {
    // getClass rejects a null address with a NullPointerException, so equals and hashCode can rely
    // on the field being non-null.
    address.getClass();
    this.address = address;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof DisconnectEvent)) {
      return false;
    } else {
      DisconnectEvent otherDisconnecting = (DisconnectEvent) other;
      return Intrinsics.areEqual(this.address, otherDisconnecting.address);
    }
  }

  @Override
  public final int hashCode() {
    return this.address.hashCode();
  }

  @Override
  public final String toString() {
    return FragmentEffectUtils.concatThreeStrings("Disconnecting(address=", this.address, ")");
  }
}
