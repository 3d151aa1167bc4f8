/*
 * Turns the argument map of a Dart location request into an options object whose three fields are
 * fixed at construction.
 */
package geolocator;

import java.util.Map;

/**
 * The options of a location request: accuracy, the distance in metres and the time in ms between
 * two positions.
 */
public final class LocationOptions {
    public final LocationAccuracy accuracy;
    public final long distanceFilter;
    public final long timeInterval;

    public LocationOptions(LocationAccuracy accuracy, long distanceFilter, long timeInterval) {
        this.accuracy = accuracy;
        this.distanceFilter = distanceFilter;
        this.timeInterval = timeInterval;
    }

    /** From Dart's arguments: "accuracy" (the LocationAccuracy index), "distanceFilter", "timeInterval". */
    public static LocationOptions parse(Map arguments) {
        // A missing map gives best accuracy and zero for both distance and interval.
        if (arguments == null) {
            return new LocationOptions(LocationAccuracy.best, 0, 0);
        }
        Integer accuracy = (Integer) arguments.get("accuracy");
        // The two numbers are read as Number, not as one boxed type, so an Integer or a Long value
        // both reach longValue.
        Number distanceFilter = (Number) arguments.get("distanceFilter");
        Number timeInterval = (Number) arguments.get("timeInterval");
        // Each absent key falls back on its own: {accuracy: 0, distanceFilter: 10} gives
        // values()[0], 10 and 0.
        return new LocationOptions(accuracy == null ? LocationAccuracy.best : LocationAccuracy.values()[accuracy],
                distanceFilter == null ? 0 : distanceFilter.longValue(),
                timeInterval == null ? 0 : timeInterval.longValue());
    }
}
