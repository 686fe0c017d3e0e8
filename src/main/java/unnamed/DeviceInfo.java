/*
 * Immutable record of a device: a numeric id, an integer type, a nickname and optional blast
 * chilling settings, with field-wise equality, hashing and a readable string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfo {

  public final long id;
  public final int type;
  public final String nickname;
  public final BlastChillingSettings blastChillingSettings;

  public DeviceInfo(
      long id, int type, String nickname, BlastChillingSettings blastChillingSettings) {
    this.id = id;
    this.type = type;
    this.nickname = nickname;
    this.blastChillingSettings = blastChillingSettings;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      if (other instanceof DeviceInfo) {
        DeviceInfo device = (DeviceInfo) other;
        // The nickname is compared with equals, so a null nickname here throws; the settings go
        // through areEqual and may be null on either side.
        return this.id == device.id
            && this.type == device.type
            && this.nickname.equals(device.nickname)
            && Intrinsics.areEqual(this.blastChillingSettings, device.blastChillingSettings);
      } else {
        return false;
      }
    }
  }

  @Override
  public final int hashCode() {
    // The id, type and nickname are folded in with the multiplier 31, then the settings hash is
    // added, or 0 when settings are null, so instances that are equal get the same hash.
    int result = Long.hashCode(this.id) * 31;
    result = HashHelpers.hashString(FragmentEffectUtils.combineHash(this.type, result, 31), this.nickname, 31);
    BlastChillingSettings settings = this.blastChillingSettings;
    return result + (settings == null ? 0 : settings.hashCode());
  }

  @Override
  public final String toString() {
    return "DeviceInfo(id="
        + this.id
        + ", type="
        + this.type
        + ", nickname="
        + this.nickname
        + ", blastChillingSettings="
        + this.blastChillingSettings
        + ")";
  }
}
