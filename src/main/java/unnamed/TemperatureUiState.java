/*
 * Immutable value object of 24 fields: temperature bounds and reading, device data, save and scan
 * flags, an error text, selected ids, the lists they are picked from, a request key, a background
 * signal and a freeze flag. New states come from the static copy, where a bit mask decides which
 * fields keep their current value. equals, hashCode and toString all cover every field in
 * constructor order, so adding a field means changing the constructor, copy and all three methods
 * together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TemperatureUiState {
    public final double minT;
    public final double maxT;
    /**
     * Nullable; equals compares it null-safely and hashCode counts null as 0.
     */
    public final Double currentT;
    public final boolean manualInput;
    public final int deviceType;
    /**
     * Must be non-null: equals calls its equals directly and hashCode hashes it without a null
     * branch.
     */
    public final String deviceName;
    public final boolean lastBroadcastFresh;
    public final boolean canSave;
    public final boolean isSaving;
    public final boolean isScanning;
    public final String errorBanner;
    public final Integer selectedUserId;
    public final Integer selectedPlaceId;
    public final Integer selectedCategoryId;
    public final Integer selectedSubCategoryId;
    public final Long selectedDeviceId;
    /**
     * The five lists are compared by their own equals and hashed by content through HashHelpers.
     */
    public final List users;
    public final List places;
    public final List categories;
    public final List subCategories;
    public final List devices;
    public final long tempClearRequestKey;
    /**
     * Must be non-null: equals compares it by reference and hashCode calls it without a null
     * check.
     */
    public final SignalState tempBackground;
    public final boolean freezeTemperature;

    /**
     * Stores every argument as given; lists are kept by reference.
     */
    public TemperatureUiState(double minT, double maxT, Double currentT, boolean manualInput, int deviceType, String deviceName, boolean lastBroadcastFresh, boolean canSave, boolean isSaving, boolean isScanning, String errorBanner, Integer selectedUserId, Integer selectedPlaceId, Integer selectedCategoryId, Integer selectedSubCategoryId, Long selectedDeviceId, List users, List places, List categories, List subCategories, List devices, long tempClearRequestKey, SignalState tempBackground, boolean freezeTemperature) {
        this.minT = minT;
        this.maxT = maxT;
        this.currentT = currentT;
        this.manualInput = manualInput;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.lastBroadcastFresh = lastBroadcastFresh;
        this.canSave = canSave;
        this.isSaving = isSaving;
        this.isScanning = isScanning;
        this.errorBanner = errorBanner;
        this.selectedUserId = selectedUserId;
        this.selectedPlaceId = selectedPlaceId;
        this.selectedCategoryId = selectedCategoryId;
        this.selectedSubCategoryId = selectedSubCategoryId;
        this.selectedDeviceId = selectedDeviceId;
        this.users = users;
        this.places = places;
        this.categories = categories;
        this.subCategories = subCategories;
        this.devices = devices;
        this.tempClearRequestKey = tempClearRequestKey;
        this.tempBackground = tempBackground;
        this.freezeTemperature = freezeTemperature;
    }

    /**
     * Bit n of $mask0 set keeps this object's field n, counting from minT as bit 0 in constructor
     * order; a clear bit takes the argument. Example: 16777211, all 24 bits set except 4, replaces
     * only currentT.
     */
    public static TemperatureUiState copy(TemperatureUiState $this, double minT, double maxT, Double currentT, boolean manualInput, int deviceType, boolean lastBroadcastFresh, boolean canSave, boolean isSaving, boolean isScanning, String errorBanner, Integer selectedUserId, Integer selectedPlaceId, Integer selectedCategoryId, Integer selectedSubCategoryId, Long selectedDeviceId, ArrayList users, List places, List categories, List subCategories, List devices, long tempClearRequestKey, SignalState tempBackground, boolean freezeTemperature, int $mask0) {
        double newMinT = ($mask0 & 1) != 0 ? $this.minT : minT;
        double newMaxT = ($mask0 & 2) != 0 ? $this.maxT : maxT;
        Double newCurrentT = ($mask0 & 4) != 0 ? $this.currentT : currentT;
        boolean newManualInput = ($mask0 & 8) != 0 ? $this.manualInput : manualInput;
        int newDeviceType = ($mask0 & 16) != 0 ? $this.deviceType : deviceType;
        // deviceName has no parameter: with bit 32 set it keeps the current name, otherwise it
        // becomes an empty string.
        String newDeviceName = ($mask0 & 32) != 0 ? $this.deviceName : "";
        boolean newLastBroadcastFresh = ($mask0 & 64) != 0 ? $this.lastBroadcastFresh : lastBroadcastFresh;
        boolean newCanSave = ($mask0 & 128) != 0 ? $this.canSave : canSave;
        boolean newIsSaving = ($mask0 & 256) != 0 ? $this.isSaving : isSaving;
        boolean newIsScanning = ($mask0 & 512) != 0 ? $this.isScanning : isScanning;
        String newErrorBanner = ($mask0 & 1024) != 0 ? $this.errorBanner : errorBanner;
        Integer newSelectedUserId = ($mask0 & 2048) != 0 ? $this.selectedUserId : selectedUserId;
        Integer newSelectedPlaceId = ($mask0 & 4096) != 0 ? $this.selectedPlaceId : selectedPlaceId;
        Integer newSelectedCategoryId = ($mask0 & 8192) != 0 ? $this.selectedCategoryId : selectedCategoryId;
        Integer newSelectedSubCategoryId = ($mask0 & 16384) != 0 ? $this.selectedSubCategoryId : selectedSubCategoryId;
        Long newSelectedDeviceId = ($mask0 & 32768) != 0 ? $this.selectedDeviceId : selectedDeviceId;
        // users is typed ArrayList here but stored as any List.
        List newUsers = ($mask0 & 65536) != 0 ? $this.users : users;
        List newPlaces = ($mask0 & 131072) != 0 ? $this.places : places;
        List newCategories = ($mask0 & 262144) != 0 ? $this.categories : categories;
        List newSubCategories = ($mask0 & 524288) != 0 ? $this.subCategories : subCategories;
        List newDevices = ($mask0 & 1048576) != 0 ? $this.devices : devices;
        long newTempClearRequestKey = ($mask0 & 2097152) != 0 ? $this.tempClearRequestKey : tempClearRequestKey;
        SignalState newTempBackground = ($mask0 & 4194304) != 0 ? $this.tempBackground : tempBackground;
        boolean newFreezeTemperature = ($mask0 & 8388608) != 0 ? $this.freezeTemperature : freezeTemperature;
        return new TemperatureUiState(newMinT, newMaxT, newCurrentT, newManualInput, newDeviceType, newDeviceName, newLastBroadcastFresh, newCanSave, newIsSaving, newIsScanning, newErrorBanner, newSelectedUserId, newSelectedPlaceId, newSelectedCategoryId, newSelectedSubCategoryId, newSelectedDeviceId, newUsers, newPlaces, newCategories, newSubCategories, newDevices, newTempClearRequestKey, newTempBackground, newFreezeTemperature);
    }

    @Override
    public final boolean equals(Object other) {
        // Identical references are equal at once; otherwise every field must match.
        if (this != other) {
            if (!(other instanceof TemperatureUiState)) {
                return false;
            }
            TemperatureUiState that = (TemperatureUiState) other;
            // Doubles use Double.compare, so NaN equals NaN and 0.0 differs from -0.0; nullable
            // fields use null-safe Intrinsics.areEqual.
            if (
                    Double.compare(this.minT, that.minT) != 0 ||
                            Double.compare(this.maxT, that.maxT) != 0 ||
                            !Intrinsics.areEqual(this.currentT, that.currentT) ||
                            this.manualInput != that.manualInput ||
                            this.deviceType != that.deviceType ||
                            !this.deviceName.equals(that.deviceName) ||
                            this.lastBroadcastFresh != that.lastBroadcastFresh ||
                            this.canSave != that.canSave ||
                            this.isSaving != that.isSaving ||
                            this.isScanning != that.isScanning ||
                            !Intrinsics.areEqual(this.errorBanner, that.errorBanner) ||
                            !Intrinsics.areEqual(this.selectedUserId, that.selectedUserId) ||
                            !Intrinsics.areEqual(this.selectedPlaceId, that.selectedPlaceId) ||
                            !Intrinsics.areEqual(this.selectedCategoryId, that.selectedCategoryId) ||
                            !Intrinsics.areEqual(this.selectedSubCategoryId, that.selectedSubCategoryId) ||
                            !Intrinsics.areEqual(this.selectedDeviceId, that.selectedDeviceId) ||
                            !Intrinsics.areEqual(this.users, that.users) ||
                            !Intrinsics.areEqual(this.places, that.places) ||
                            !Intrinsics.areEqual(this.categories, that.categories) ||
                            !Intrinsics.areEqual(this.subCategories, that.subCategories) ||
                            !Intrinsics.areEqual(this.devices, that.devices) ||
                            this.tempClearRequestKey != that.tempClearRequestKey ||
                            this.tempBackground != that.tempBackground ||
                            this.freezeTemperature != that.freezeTemperature
            ) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds a 31-based chain over every field in equals order; Double.hashCode agrees with
        // the Double.compare equality above.
        int result = Double.hashCode(this.minT) * 31;
        result = HashHelpers.hashDouble(this.maxT, result, 31);
        result = HashHelpers.combineBoolean((result + (this.currentT == null ? 0 : this.currentT.hashCode())) * 31, 31, this.manualInput);
        // The nested HashHelpers calls fold in deviceType, deviceName and the four flags,
        // innermost first.
        result = HashHelpers.combineBoolean(HashHelpers.combineBoolean(HashHelpers.combineBoolean(HashHelpers.combineBoolean(HashHelpers.hashString(HashHelpers.hashInt(this.deviceType, result, 31), this.deviceName, 31), 31, this.lastBroadcastFresh), 31, this.canSave), 31, this.isSaving), 31, this.isScanning);
        result = (result + (this.errorBanner == null ? 0 : this.errorBanner.hashCode())) * 31;
        result = (result + (this.selectedUserId == null ? 0 : this.selectedUserId.hashCode())) * 31;
        result = (result + (this.selectedPlaceId == null ? 0 : this.selectedPlaceId.hashCode())) * 31;
        result = (result + (this.selectedCategoryId == null ? 0 : this.selectedCategoryId.hashCode())) * 31;
        result = (result + (this.selectedSubCategoryId == null ? 0 : this.selectedSubCategoryId.hashCode())) * 31;
        result = (result + (this.selectedDeviceId != null ? this.selectedDeviceId.hashCode() : 0)) * 31;
        result = HashHelpers.combineObject(result, this.users, 31);
        result = HashHelpers.combineObject(result, this.places, 31);
        result = HashHelpers.combineObject(result, this.categories, 31);
        result = HashHelpers.combineObject(result, this.subCategories, 31);
        result = HashHelpers.combineObject(result, this.devices, 31);
        result = HashHelpers.hashLong(this.tempClearRequestKey, result, 31);
        result = (this.tempBackground.hashCode() + result) * 31;
        // freezeTemperature is added last without a further multiply by 31.
        return Boolean.hashCode(this.freezeTemperature) + result;
    }

    @Override
    public final String toString() {
        // Prints every field in constructor order in the form Name(field=value, ...).
        return "TemperatureUiState(minT=" + this.minT + ", maxT=" + this.maxT + ", currentT=" + this.currentT + ", manualInput=" + this.manualInput + ", deviceType=" + this.deviceType + ", deviceName=" + this.deviceName + ", lastBroadcastFresh=" + this.lastBroadcastFresh + ", canSave=" + this.canSave + ", isSaving=" + this.isSaving + ", isScanning=" + this.isScanning + ", errorBanner=" + this.errorBanner + ", selectedUserId=" + this.selectedUserId + ", selectedPlaceId=" + this.selectedPlaceId + ", selectedCategoryId=" + this.selectedCategoryId + ", selectedSubCategoryId=" + this.selectedSubCategoryId + ", selectedDeviceId=" + this.selectedDeviceId + ", users=" + this.users + ", places=" + this.places + ", categories=" + this.categories + ", subCategories=" + this.subCategories + ", devices=" + this.devices + ", tempClearRequestKey=" + this.tempClearRequestKey + ", tempBackground=" + this.tempBackground + ", freezeTemperature=" + this.freezeTemperature + ")";
    }
}
