// Stands in for the services library's optional-module feature.
package features;

public class FeatureInfo {}
