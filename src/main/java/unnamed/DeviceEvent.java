package unnamed;

/**
 * A module of the home screen. SelectionActivityCompose.openCategory picks the screen by ordinal, so
 * the order stays: temperature, cleanliness, blast chilling, oil, dishwasher, oven, transportation,
 * food waste, tasks.
 */
public enum DeviceEvent {
    Temperature,
    Cleanliness,
    BlastChilling,
    Oil,
    Dishwasher,
    Oven,
    Delivery,
    Waste,
    Tasks
}
